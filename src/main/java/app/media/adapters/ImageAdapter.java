/*
 * Shows image files, given as path strings, in a RecyclerView and loads each one into its row with
 * Glide. Tapping the image opens ImageViewActivity with the path in the "ivPath" extra. Tapping
 * the download icon copies the file into a folder named after the app under the public Downloads
 * directory and shows a toast with the outcome. copyFile streams the bytes and, only when the copy
 * succeeds, passes the new file to scanFile so the media scanner indexes it.
 */
package app.media.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.ImageViewActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    /**
     * Serves as the Glide host, the context for starting the viewer, the source of the app name
     * string, and the context for toasts and media scans.
     */
    public Activity activity;
    public ArrayList<String> imagePaths;


    public ImageAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;

    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_frame, null));
    }

    public void onBindViewHolder(ImageViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The memory cache is skipped while every form is kept on disk, so each bind decodes the
        // image again instead of reusing a bitmap held in memory.
        Glide.with(activity).load(imagePaths.get(position)).apply(RequestOptions.skipMemoryCacheOf(true)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(holder.imageView);


      holder.imageView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              Intent intent = new Intent(activity, ImageViewActivity.class);
              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              intent.putExtra("ivPath", imagePaths.get(position));
              activity.startActivity(intent);
          }
      });

      // Saves a copy of the image into Downloads/<app name>
      holder.downloadButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

          // The target is Downloads/<app_name>. mkdirs creates any missing parents; if the folder
          // still cannot be made, the copy below fails and the toast reports it.
          File folder = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), activity.getResources().getString(R.string.app_name))
                  .toString());
          if (!folder.exists()) {
              folder.mkdirs();
          }

          // The name is built from the current time in milliseconds, for example
          // IMG_123456789.jpg, and always ends in .jpg whatever the source file's type.
          File path = new File(folder, "IMG_" + System.currentTimeMillis()+".jpg");
          // The copy runs inside the click handler, and its boolean picks which toast text is
          // shown.
          Toast.makeText(activity, copyFile(imagePaths.get(position), path.getAbsolutePath()) ? "Image Saved!!" : "Something went wrong", Toast.LENGTH_SHORT).show();

          }
      });


    }

    // Copies the file and lets the media scanner index the copy; returns false when the copy fails
    public final boolean copyFile(String inputPath, String outputPath) {
        // Both streams start as null so the finally block closes only the ones that were actually
        // opened.
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {

            inputStream = new FileInputStream(inputPath);
            outputStream = new FileOutputStream(outputPath);

            // Copies in 1 KB chunks. Each write uses the count from read, so a short final chunk
            // of, say, 300 bytes writes exactly 300 bytes.
            byte[] buffer = new byte[1024];

            int read;
            while ((read = inputStream.read(buffer)) != -1) {

                outputStream.write(buffer, 0, read);

            }

            // On success the streams are closed here and again in finally; closing a file stream
            // that is already closed does nothing.
            inputStream.close();
            outputStream.flush();
            outputStream.close();

            // The scan runs asynchronously, so true is returned before it finishes.
            scanFile(outputPath);
            return true;

        } catch (FileNotFoundException fnfe1) {
        } catch (Exception e) {
        } finally {
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (Exception e) {
            }
        }
        return false;
    }

    public final void scanFile(String filePath) {
        // The MIME type is passed as null, so the scanner works it out from the file; the callback
        // only logs the scanned path.
        MediaScannerConnection.scanFile(activity, new String[]{filePath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("TAG", "Finished scanning " + path);
                    }
                });
    }


    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView, downloadButton;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView1);
            downloadButton=(ImageView)itemView.findViewById(R.id.imgDownload);
        }
    }


}
