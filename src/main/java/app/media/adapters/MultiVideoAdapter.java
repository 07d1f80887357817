/*
 * Shows videos as tappable cards with a thumbnail, name, duration and size, and keeps a
 * multi-selection in selectedItems. Tapping a card flips that item's membership and restyles the
 * card on the spot; bindItem applies the same styling from selectedItems whenever a row is bound
 * or recycled. Selected rows get a tinted background, an inset thumbnail and a filled radio icon,
 * while unselected rows get white, no inset and an empty icon. Callers read the choice through
 * getSelectedItems.
 */
package app.media.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.VideoModel2;

import java.util.ArrayList;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class MultiVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Membership is tested with contains and remove, so it follows VideoModel2's equals; a tap
     * only adds an item that is not already present, so taps never create duplicates.
     */
    public ArrayList<VideoModel2> selectedItems;
    public Context context;
    public ArrayList<VideoModel2> items;
    
    public MultiVideoAdapter(final Context context, final ArrayList<VideoModel2> items) {
        this.selectedItems = new ArrayList<VideoModel2>();
        this.context = context;
        this.items = items;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return this.inflateHolder(viewGroup);
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        this.bindItem((MultiVideoViewHolder)holder, position);
    }
    
    @Override
    public int getItemCount() {
        return this.items.size();
    }
    
    /**
     * Inflated without a parent, so the row root's layout attributes are not applied.
     */
    public MultiVideoViewHolder inflateHolder(final ViewGroup viewGroup) {
        return new MultiVideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_multi_video, null));
    }
    
    /**
     * Returns the live list, not a copy; changes the caller makes alter which rows show as
     * selected on their next bind.
     */
    public ArrayList<VideoModel2> getSelectedItems() {
        return this.selectedItems;
    }
    
    public void bindItem(final MultiVideoViewHolder multiVideoViewHolder, final int position) {
        final VideoModel2 videoModel = this.items.get(position);
        multiVideoViewHolder.nameText.setText(videoModel.getName());
        // Glide decodes the thumbnail from the file path as a bitmap; loading into the same
        // ImageView replaces any earlier request left on a recycled row.
        Glide.with(this.context).asBitmap().load(videoModel.getPath()).into(multiVideoViewHolder.thumbView);
        multiVideoViewHolder.durationText.setText(videoModel.getDuration());
        multiVideoViewHolder.sizeText.setText(videoModel.getSize());
        // The selector is shown on every row, selected or not.
        multiVideoViewHolder.selectIcon.setVisibility(View.VISIBLE);
        multiVideoViewHolder.selectContainer.setVisibility(View.VISIBLE);
        // Both branches set every styled property, because holders are reused and would otherwise
        // keep the look of the item they last showed.
        if (this.selectedItems.contains(videoModel)) {
            // The inset is the _8sdp dimension converted to pixels and applied on all four sides
            // of the thumbnail inside the card.
            final int margin = (int)this.context.getResources().getDimension(R.dimen._8sdp);
            multiVideoViewHolder.cardView.setBackgroundColor(this.context.getResources().getColor(R.color.back_transparncy));
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(margin, margin, margin, margin);
            multiVideoViewHolder.thumbView.setLayoutParams(layoutParams);
            multiVideoViewHolder.selectIcon.setImageResource(R.drawable.radio_select);
        }
        else {
            multiVideoViewHolder.cardView.setBackgroundColor(this.context.getResources().getColor(R.color.white));
            final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams2.setMargins(0, 0, 0, 0);
            multiVideoViewHolder.thumbView.setLayoutParams(layoutParams2);
            multiVideoViewHolder.selectIcon.setImageResource(R.drawable.radio_unselect);
        }
    }
    
    /**
     * Binds the card's views once and attaches a single click listener per holder, which works out
     * its item at click time.
     */
    public class MultiVideoViewHolder extends RecyclerView.ViewHolder
    {
        public TextView durationText;
        public TextView nameText;
        public TextView sizeText;
        public ImageView thumbView;
        public CardView cardView;
        public ImageView selectIcon;
        public RelativeLayout selectContainer;
        
        public MultiVideoViewHolder(final View view) {
            super(view);
            this.durationText = (TextView)view.findViewById(R.id.txtVideoDuration);
            this.nameText = (TextView)view.findViewById(R.id.txtVideoName);
            this.sizeText = (TextView)view.findViewById(R.id.txtVideoSize);
            this.thumbView = (ImageView)view.findViewById(R.id.imgVideoThumb);
            this.cardView = (CardView)view.findViewById(R.id.cardVideo);
            this.selectIcon = (ImageView)view.findViewById(R.id.img_select);
            this.selectContainer = (RelativeLayout)view.findViewById(R.id.rlt_select);
            // Toggles the selection state of the clicked item
            this.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    MultiVideoViewHolder.this.selectIcon.setVisibility(View.VISIBLE);
                    MultiVideoViewHolder.this.selectContainer.setVisibility(View.VISIBLE);
                    // Any exception thrown inside, such as an out-of-range index from get, is
                    // caught and ignored, so a failed tap shows no error.
                    try {
                        // Uses getAdapterPosition at tap time rather than the bound position, so
                        // the tapped row's current item is toggled even after items shift without
                        // a rebind.
                        if (MultiVideoViewHolder.this.outer().selectedItems.contains(MultiVideoViewHolder.this.outer().items.get(MultiVideoViewHolder.this.getAdapterPosition()))) {
                            // Deselecting restyles the card to bindItem's unselected look directly
                            // instead of asking the adapter to rebind, so the two paths must stay
                            // in step.
                            MultiVideoViewHolder.this.outer().selectedItems.remove(MultiVideoViewHolder.this.outer().items.get(MultiVideoViewHolder.this.getAdapterPosition()));
                            MultiVideoViewHolder.this.cardView.setBackgroundColor(MultiVideoViewHolder.this.outer().context.getResources().getColor(R.color.white));
                            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            layoutParams.setMargins(0, 0, 0, 0);
                            MultiVideoViewHolder.this.thumbView.setLayoutParams(layoutParams);
                            MultiVideoViewHolder.this.selectIcon.setImageResource(R.drawable.radio_unselect);
                        }
                        else if (MultiVideoAdapter.this.items != null && MultiVideoAdapter.this.items.size() > MultiVideoViewHolder.this.getAdapterPosition()) {
                            MultiVideoViewHolder.this.outer().selectedItems.add(MultiVideoViewHolder.this.outer().items.get(MultiVideoViewHolder.this.getAdapterPosition()));
                            MultiVideoViewHolder.this.selectIcon.setVisibility(View.VISIBLE);
                            MultiVideoViewHolder.this.selectIcon.setImageResource(R.drawable.radio_select);
                            // Uses the same inset and colours as bindItem's selected branch, so a
                            // tapped card looks as it would after a rebind.
                            final int margin = (int)MultiVideoAdapter.this.context.getResources().getDimension(R.dimen._8sdp);
                            MultiVideoViewHolder.this.cardView.setBackgroundColor(MultiVideoViewHolder.this.outer().context.getResources().getColor(R.color.back_transparncy));
                            final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            layoutParams2.setMargins(margin, margin, margin, margin);
                            MultiVideoViewHolder.this.thumbView.setLayoutParams(layoutParams2);
                        }
                    }
                    catch (Exception ex) {}
                }
            });
        }
        
        /**
         * Lets the click listener reach the enclosing adapter's fields.
         */
        final MultiVideoAdapter outer() {
            return MultiVideoAdapter.this;
        }
    }
}
