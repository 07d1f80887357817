/*
 * Binds a list of folder Files to rows, reading each folder's contents on every bind to count its
 * entries and pick a thumbnail loaded through Glide. A row tap starts PreviewFrameActivity with
 * the folder's absolute path. The list is held, not copied, so changes to it show once the adapter
 * is notified.
 */
package app.media.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.PreviewFrameActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

/**
 * Rows of the frames tab: one folder of extracted frames each, with its first frame, its name and
 * its frame count. A tap opens the folder in PreviewFrameActivity.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {

    public Context context;
    public ArrayList<File> files;

    public FileAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since the RecyclerView adds the row itself.
        return new FileViewHolder(LayoutInflater.from(context).inflate(R.layout.row_file, parent, false));
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        // Final, so the click listener below opens the folder this row was bound to.
        final File folder = files.get(position);
        holder.nameText.setText(folder.getName());
        // listFiles gives null for a plain file, which then shows no frames.
        File[] frames = folder.listFiles();
        // Counts every entry in the folder, not only images; for example, 24 entries show "24
        // Frames".
        holder.countText.setText((frames == null ? 0 : frames.length) + " Frames");
        if (frames != null && frames.length > 0) {
            // Names are IMG_001.jpg, IMG_002.jpg and so on, so the sorted first is the first frame.
            Arrays.sort(frames);
            Glide.with(context).load(frames[0]).into(holder.thumbView);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PreviewFrameActivity.class);
                // The opened screen gets the folder as an absolute path string under the key
                // pathOfFolder.
                intent.putExtra("pathOfFolder", folder.getAbsolutePath());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public TextView nameText, countText;

        public FileViewHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.imgFrameThumb);
            nameText = itemView.findViewById(R.id.txtFolderName);
            countText = itemView.findViewById(R.id.txtFrameCount);
        }
    }
}
