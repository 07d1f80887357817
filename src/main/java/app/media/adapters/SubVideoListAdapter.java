/*
 * Shows a reorderable list of videos, each with a thumbnail, name, duration, drag handle and
 * delete button. A touch on a handle asks dragListener to start a drag, and the drag helper then
 * calls onItemMoved, which reorders items and notifies the view. Deleting is only reported to
 * dragListener, which decides what to remove; the adapter never changes items on its own.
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

import com.bumptech.glide.Glide;

import app.editor.DragHelperCallback;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.listeners.ItemDragListener;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.VideoModel2;

import java.util.ArrayList;
import java.util.Collections;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class SubVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DragHelperCallback.DragCallback
{
    public Context context;
    /**
     * Holds the caller's list rather than a copy, so reorders made here are seen by the caller
     * too.
     */
    public ArrayList<VideoModel2> items;
    public ItemDragListener dragListener;
    
    public SubVideoListAdapter(final Context context, final ArrayList<VideoModel2> items, final ItemDragListener dragListener) {
        this.dragListener = dragListener;
        this.context = context;
        this.items = items;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return this.inflateHolder(viewGroup);
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        this.bindItem((SubVideoViewHolder)holder, position);
    }
    
    @Override
    public int getItemCount() {
        return this.items.size();
    }
    
    @Override
    public void onItemMoved(final int fromPosition, final int toPosition) {
        // Shifts one item by adjacent swaps; for [A,B,C,D], moving 3 to 0 gives [A,B,D,C], then
        // [A,D,B,C], then [D,A,B,C].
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
        // Called after the list already holds the new order, so RecyclerView moves the row to
        // match the data.
        this.notifyItemMoved(fromPosition, toPosition);
    }
    
    @Override
    public void onDragStarted(final SubVideoViewHolder subVideoViewHolder) {
    }
    
    @Override
    public void onDragEnded(final SubVideoViewHolder subVideoViewHolder) {
    }
    
    public SubVideoViewHolder inflateHolder(final ViewGroup viewGroup) {
        // A null parent means the inflater does not apply the row root's layout attributes.
        return new SubVideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_sub_video, null));
    }
    
    public void bindItem(final SubVideoViewHolder subVideoViewHolder, final int position) {
        // The delete listener closes over this item, so it reports the item the row was bound
        // with.
        final VideoModel2 videoModel2 = this.items.get(position);
        subVideoViewHolder.nameText.setText(videoModel2.getName());
        subVideoViewHolder.durationText.setText(videoModel2.getDuration());
        // Glide decodes thumbnails from the file path as bitmaps; a new load into the same view
        // replaces the request left on a recycled row.
        Glide.with(this.context).asBitmap().load(videoModel2.getPath()).into(subVideoViewHolder.thumbView);
        subVideoViewHolder.dragHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent motionEvent) {
                // The drag begins on first contact with the handle; returning false lets the touch
                // continue to other handlers.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    SubVideoListAdapter.this.dragListener.onStartDrag(subVideoViewHolder);
                }
                return false;
            }
        });
        // Passes the item and the row's current position, which a drag changes without a rebind.
        subVideoViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                SubVideoListAdapter.this.dragListener.onDeleteVideo(videoModel2, subVideoViewHolder.getAdapterPosition());
            }
        });
    }
    
    /**
     * Caches the row's views so bindItem only sets values and listeners.
     */
    public class SubVideoViewHolder extends RecyclerView.ViewHolder
    {
        public TextView durationText;
        public TextView nameText;
        public ImageView dragHandle;
        public ImageView thumbView;
        public ImageView deleteButton;
        
        public SubVideoViewHolder(final View view) {
            super(view);
            this.durationText = (TextView)view.findViewById(R.id.txtVideoDuration);
            this.nameText = (TextView)view.findViewById(R.id.txtVideoName);
            this.dragHandle = (ImageView)view.findViewById(R.id.imageView);
            this.thumbView = (ImageView)view.findViewById(R.id.imgVideoThumb);
            this.deleteButton = (ImageView)view.findViewById(R.id.ivDelete);
        }
    }
}
