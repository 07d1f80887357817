/*
 * Shows a list of tool tiles, each a title and an icon found by resource name, and reports taps to
 * clickListener by index. bindItem resolves the icon through getDrawableByName and hands the
 * drawable to Glide, and each tile's click is forwarded through notifyClick.
 */
package app.media.adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.listeners.ToolClickListener;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.ToolItem;

import java.util.ArrayList;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class ToolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Read by index on every bind; each ToolItem must carry an icon name that matches a drawable
     * resource.
     */
    public ArrayList<ToolItem> items;
    public Activity activity;
    public ToolClickListener clickListener;
    
    public ToolAdapter(final Activity activity, final ArrayList<ToolItem> items, final ToolClickListener clickListener) {
        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return this.inflateHolder(viewGroup);
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        this.bindItem((ToolViewHolder)holder, position);
    }
    
    @Override
    public int getItemCount() {
        return this.items.size();
    }
    
    public ToolViewHolder inflateHolder(final ViewGroup viewGroup) {
        // Inflated with a null parent, so the layout attributes on the tile's root view are not
        // applied.
        return new ToolViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_tool_image, null));
    }
    
    public void bindItem(final ToolViewHolder toolViewHolder, final int position) {
        toolViewHolder.titleView.setText(this.items.get(position).getTitle());
        // The drawable skips Glide's memory cache, while the disk cache strategy is set to ALL.
        Glide.with(this.activity).load(this.getDrawableByName(this.items.get(position).getIconName())).apply(RequestOptions.skipMemoryCacheOf(true)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(toolViewHolder.iconView);
        // The lambda captures the position the row was bound at, so a click reports that index
        // until the row is bound again.
        toolViewHolder.container.setOnClickListener(view -> this.notifyClick(position, view));
    }
    
    /**
     * Forwards just the position to clickListener.
     */
    private void notifyClick(final int position, final View view) {
        this.clickListener.onItemClick(position);
    }
    
    // Looks up a drawable resource of this package by its name
    public Drawable getDrawableByName(final String name) {
        // getIdentifier returns 0 when no drawable has that name, and getDrawable then throws
        // Resources.NotFoundException, so a wrong icon name fails the bind.
        final Resources resources = this.activity.getResources();
        return resources.getDrawable(resources.getIdentifier(name, "drawable", this.activity.getPackageName()));
    }
    
    /**
     * Static, so it holds no reference to an adapter; it only caches the icon, the title and the
     * tappable container.
     */
    public static class ToolViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView iconView;
        public TextView titleView;
        public RelativeLayout container;
        
        public ToolViewHolder(final View view) {
            super(view);
            this.iconView = (ImageView)view.findViewById(R.id.ivToolIcon);
            this.titleView = (TextView)view.findViewById(R.id.ivToolTitle);
            this.container = (RelativeLayout)view.findViewById(R.id.reltool);
        }
    }
}
