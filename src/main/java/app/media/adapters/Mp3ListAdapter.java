/*
 * Shows a reorderable list of Mp3Item rows, each with a name, a formatted duration, a drag handle
 * and a delete button. Touching a handle asks dragListener to start a drag, and the drag helper
 * then reports moves through onItemMoved, which reorders items and notifies the view. Deletion is
 * only forwarded to dragListener; the adapter never removes an item itself.
 */
package app.media.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.DragHelperCallback;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.listeners.ItemDragListener;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.Mp3Item;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.utils.FileUtils;

import java.util.ArrayList;
import java.util.Collections;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class Mp3ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DragHelperCallback.DragCallback
{
    /**
     * Holds the caller's list itself rather than a copy, so reorders made here are visible to
     * whoever passed it in.
     */
    public ArrayList<Mp3Item> items;
    public ItemDragListener dragListener;
    
    public Mp3ListAdapter(final Context context, final ArrayList<Mp3Item> items, final ItemDragListener dragListener) {
        this.dragListener = dragListener;
        this.items = items;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // All rows share one layout, so viewType is not used.
        return this.inflateHolder(viewGroup);
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        this.bindItem((Mp3ViewHolder)holder, position);
    }
    
    @Override
    public int getItemCount() {
        return this.items.size();
    }
    
    /**
     * Moves one item by adjacent swaps, so the items between shift by one; for [A,B,C,D], moving 1
     * to 3 gives [A,C,B,D] and then [A,C,D,B]. Moving toward the front mirrors this.
     */
    @Override
    public void onItemMoved(final int fromPosition, final int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; ++i) {
                Collections.swap(this.items, i, i + 1);
            }
        }
        else {
            for (int j = fromPosition; j > toPosition; --j) {
                Collections.swap(this.items, j, j - 1);
            }
        }
        // Notifies only after the list is reordered, so the animation and later binds see the new
        // order.
        this.notifyItemMoved(fromPosition, toPosition);
    }
    
    @Override
    public void onDragStarted(final SubVideoListAdapter.SubVideoViewHolder subVideoViewHolder) {
    }
    
    @Override
    public void onDragEnded(final SubVideoListAdapter.SubVideoViewHolder subVideoViewHolder) {
    }
    
    public Mp3ViewHolder inflateHolder(final ViewGroup viewGroup) {
        // With a null parent, the inflater ignores layout attributes on the row's root view.
        return new Mp3ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_sub_mp3, null));
    }
    
    public void bindItem(final Mp3ViewHolder mp3ViewHolder, final int position) {
        final Mp3Item mp3Item = this.items.get(position);
        mp3ViewHolder.nameText.setText(mp3Item.getName());
        // The duration is divided by 1000 before formatting, so 125000 is passed as 125.
        mp3ViewHolder.durationText.setText(FileUtils.formatDuration(mp3Item.getDuration() / 1000));
        mp3ViewHolder.dragHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent motionEvent) {
                // Starts the drag on the first touch of the handle rather than after a long press;
                // returning false leaves the event unconsumed.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Mp3ListAdapter.this.dragListener.onStartDrag(mp3ViewHolder);
                }
                return false;
            }
        });
        // Passes the item and the row's current position, which a drag changes without a rebind.
        mp3ViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Mp3ListAdapter.this.dragListener.onDeleteMp3(mp3Item, mp3ViewHolder.getAdapterPosition());
            }
        });
    }
    
    /**
     * Looks up the row's four views once, so each bind only sets values and listeners.
     */
    public class Mp3ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView durationText;
        public TextView nameText;
        public ImageView dragHandle;
        public ImageView deleteButton;
        
        public Mp3ViewHolder(final View view) {
            super(view);
            this.durationText = (TextView)view.findViewById(R.id.txtVideoDuration);
            this.nameText = (TextView)view.findViewById(R.id.txtVideoName);
            this.dragHandle = (ImageView)view.findViewById(R.id.imageView);
            this.deleteButton = (ImageView)view.findViewById(R.id.ivDelete);
        }
    }
}
