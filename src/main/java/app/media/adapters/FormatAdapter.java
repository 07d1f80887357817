/*
 * A row list over a fixed String array, shared by BitrateAdapter and FrequencyAdapter through
 * onPick. The current TextView is both the source of the mark and the place a tap writes to. Marks
 * are redrawn only on a rebind, so refresh is needed after a pick for the mark to move.
 */
package app.media.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.listener.OptionSelectListener;

/**
 * List of output formats. The row whose text equals the current TextView's text is marked; a tap
 * writes the option into that TextView and reports it to the listener.
 */
public class FormatAdapter extends RecyclerView.Adapter<FormatAdapter.OptionViewHolder> {

    public Activity activity;
    public String[] items;
    public TextView currentText;
    public OptionSelectListener listener;

    public FormatAdapter(Activity activity, String[] items, TextView currentText, OptionSelectListener listener) {
        this.activity = activity;
        this.items = items;
        this.currentText = currentText;
        this.listener = listener;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_option, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        final String item = items[position];
        holder.optionText.setText(item);
        // Compared by exact text, so an item that differs from the TextView's text only in case or
        // spacing is not marked.
        holder.selectIcon.setImageResource(item.equals(currentText.getText().toString()) ? R.drawable.radio_select : R.drawable.radio_unselect);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is written before onPick, so a subclass that rebinds in onPick marks
                // the tapped row.
                currentText.setText(item);
                onPick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    /**
     * Rebinds every row, so the mark follows the current text.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Hook for subclasses; the base class reports the pick as a format.
     */
    public void onPick(String item) {
        listener.onFormatSelected(item);
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView optionText;
        public ImageView selectIcon;

        public OptionViewHolder(View itemView) {
            super(itemView);
            optionText = itemView.findViewById(R.id.txtOption);
            selectIcon = itemView.findViewById(R.id.ivOptionSelect);
        }
    }
}
