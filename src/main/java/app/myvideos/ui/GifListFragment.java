/*
 * Shows the GIF files saved in the app's folder under the public Downloads directory as a
 * two-column grid, and lets the user play, rename, delete, share or inspect each one. loadGifs
 * stores that folder in downloadDirPath and starts a GifLoadTask. The task builds VideoModel2 rows
 * off the main thread, sorts them by date with the latest first, and swaps them into videoModels
 * along with a new MyVideoAdapter. The fragment is the adapter's click listener: a tap opens the
 * player, and a long press opens an options sheet whose actions close it before opening their own
 * dialogs. Rename and delete change the file on disk, then edit videoModels in place and notify
 * the adapter instead of rescanning.
 */
package app.myvideos.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.media.adapters.MyVideoAdapter;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.VideoModel2;
import app.editor.AppHelper;
import app.editor.FileSizeFormatter;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.VideoPlayActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class GifListFragment extends Fragment implements MyVideoAdapter.VideoClickListener {
    /**
     * Each task's onPreExecute creates a new one, and the same task's onPostExecute dismisses it.
     */
    public ProgressDialog progressDialog;
    public MyVideoAdapter adapter;
    public LinearLayout noVideoLayout;
    /**
     * Set by loadGifs to the scanned folder. The rename dialog builds new file paths inside it, so
     * it is empty until loadGifs has run.
     */
    public String downloadDirPath = "";
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the rows the adapter shows. Each finished scan replaces it, while rename and delete
     * edit it in place.
     */
    public ArrayList<VideoModel2> videoModels = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View layout = inflater.inflate(R.layout.fragment_video_downloader, container, false);
        recyclerView = layout.findViewById(R.id.rvVideoList);
        noVideoLayout = layout.findViewById(R.id.llNoVideo);
        swipeRefreshLayout = layout.findViewById(R.id.swipeLayout);
        loadGifs();
        return layout;
    }
    public final void loadGifs() {
        // Two columns. onPostExecute keeps this manager and swaps only the adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        this.downloadDirPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),getActivity().getResources().getString(R.string.app_name)).toString();
        // The string argument is not read. Each scan and each pull-to-refresh needs its own task
        // instance, because an AsyncTask runs only once.
        new GifLoadTask().execute(new String[]{"Check"});
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new GifLoadTask().execute(new String[]{"Check"});
            }
        });
    }

    public class GifLoadTask extends AsyncTask<String, Void, String> {
        public ArrayList<VideoModel2> models;

        public GifLoadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A new list each run, so a refresh does not add duplicates, even while an earlier
            // scan still runs.
            models = new ArrayList<>();
            // Touches outside the dialog are ignored, so it stays up until onPostExecute dismisses
            // it.
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Getting GIF....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... strings) {
            loadGifFiles();
            return null;
        }

        public String loadGifFiles() {
            try {
                // A detached fragment has no activity to read the folder name from, so the scan is
                // skipped and an empty list is published.
                if (getActivity() != null) {
                    File downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),getActivity().getResources().getString(R.string.app_name));
                    File[] files = downloadDir.listFiles();
                    // A missing or unreadable folder gives null, which ends the scan with no rows.
                    if (files == null)
                        return null;

                    for (File file : files) {
                        // The extension test ignores case, so names ending in either .gif or .GIF
                        // are listed, and every other file is skipped.
                        if (file.getName().toLowerCase().endsWith(".gif")) {
                            VideoModel2 model = new VideoModel2();
                            model.setPath(file.getPath());
                            // The duration is read once for this test and again for the value.
                            // When no duration can be read, the empty result falls back to 00:01.
                            if (getVideoDuration(file).isEmpty()){
                                model.setDuration("00:01");
                            }else{
                                model.setDuration(getVideoDuration(file));
                            }
                            model.setFile(file);
                            model.setName(file.getName());
                            model.setSize(FileSizeFormatter.formatSize(file.length()));
                            // AppHelper.dateFormat produces the text that the sort below parses
                            // back into a date.
                            model.setDate(AppHelper.dateFormat.format(file.lastModified()));
                            models.add(model);
                        }
                    }
                    // Dates are parsed rather than compared as text, because a day-first pattern
                    // compared as text would order rows by day of month. o2 is compared to o1, so
                    // later times come first. A date that fails to parse makes the pair compare
                    // equal, and the stable sort then keeps their scan order.
                    Collections.sort(models, new Comparator<VideoModel2>() {
                        // Each comparator gets its own SimpleDateFormat, so overlapping scans
                        // never share one parser.
                        public DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

                        @Override
                        public int compare(VideoModel2 o1, VideoModel2 o2) {
                            try {
                                return dateFormat.parse(o2.getDate()).compareTo(dateFormat.parse(o1.getDate()));
                            } catch (ParseException e) {
                                return 0;
                            }
                        }
                    });
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            videoModels = models;
            swipeRefreshLayout.setRefreshing(false);
            // With no rows, the grid is hidden and no adapter is set, so an adapter from an
            // earlier scan stays attached but out of sight.
            if (videoModels.size() == 0) {
                noVideoLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                noVideoLayout.setVisibility(View.GONE);
                // Each scan that finds rows installs a new adapter over the new list, with this
                // fragment receiving its clicks.
                adapter = new MyVideoAdapter(getContext(), videoModels, GifListFragment.this);
                recyclerView.setAdapter(adapter);
            }
        }
    }
    @Override
    public void onVideoClick(VideoModel2 videoModel, int position) {
        try {
            // The player receives the file path under the extra key URL, and any failure to start
            // it is swallowed.
            Intent intent = new Intent(getContext(), VideoPlayActivity.class);
            intent.putExtra("URL", videoModel.getPath());
            startActivity(intent);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onVideoLongClick(VideoModel2 videoModel, int position) {
        showOptionsDialog(getActivity(), videoModel);
    }



    /**
     * Each of the four actions first closes this sheet through its on...Option helper, then opens
     * its own dialog or, for share, the chooser. Cancel only closes the sheet.
     */
    public void showOptionsDialog(final Activity activity, final VideoModel2 videoModel) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.options_dialog, null);
        final BottomSheetDialog bottomSheetDialogEdit = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
        bottomSheetDialogEdit.setContentView(contentView);
        final RelativeLayout relRename = contentView.findViewById(R.id.relRename);
        final RelativeLayout relDelete = contentView.findViewById(R.id.relDelete);
        final RelativeLayout relShare = contentView.findViewById(R.id.relShare);
        final RelativeLayout relInfo = contentView.findViewById(R.id.relInfo);
        final RelativeLayout relCancel = contentView.findViewById(R.id.relCancel);
        relCancel.setOnClickListener(v -> bottomSheetDialogEdit.dismiss());
        relRename.setOnClickListener(view -> onRenameOption(bottomSheetDialogEdit, activity, videoModel, view));
        relDelete.setOnClickListener(view -> onDeleteOption(bottomSheetDialogEdit, activity, videoModel, view));
        relShare.setOnClickListener(view -> onShareOption(bottomSheetDialogEdit, videoModel, view));
        relInfo.setOnClickListener(view -> onDetailsOption(bottomSheetDialogEdit, activity, videoModel, view));
        bottomSheetDialogEdit.show();
    }

    /**
     * The null and isShowing checks let each helper run safely even when the sheet has already
     * been dismissed.
     */
    private void onRenameOption(BottomSheetDialog bottomSheetDialogEdit, Activity activity, VideoModel2 videoModel, View v) {
        if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
            bottomSheetDialogEdit.dismiss();
        }
        showRenameDialog(activity, videoModel);
    }

    private void onDeleteOption(BottomSheetDialog bottomSheetDialogEdit, Activity activity, VideoModel2 videoModel, View v) {
        if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
            bottomSheetDialogEdit.dismiss();
        }
        showDeleteDialog(videoModel);
    }

    private void onShareOption(BottomSheetDialog bottomSheetDialogEdit, VideoModel2 videoModel, View v) {
        if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
            bottomSheetDialogEdit.dismiss();
        }
        shareGif(videoModel);
    }

    private void onDetailsOption(BottomSheetDialog bottomSheetDialogEdit, Activity activity, VideoModel2 videoModel, View v) {
        if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
            bottomSheetDialogEdit.dismiss();
        }
        showDetailsDialog(videoModel);
    }

    public void showDetailsDialog(VideoModel2 videoModel) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.details_dialog, null);
        BottomSheetDialog bottomSheetDialogEdit = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
        bottomSheetDialogEdit.setContentView(contentView);
        TextView txtFileName = contentView.findViewById(R.id.txtFileName);
        TextView txtFileLocation = contentView.findViewById(R.id.txtFileLocation);
        TextView txtFileSize = contentView.findViewById(R.id.txtFileSize);
        TextView txtFileDate = contentView.findViewById(R.id.txtFileDate);
        TextView txtFileFormate = contentView.findViewById(R.id.txtFileFormate);
        TextView btnOk = contentView.findViewById(R.id.btnOk);
        txtFileName.setText(videoModel.getName());
        txtFileDate.setText(videoModel.getDate());
        // The format shown is the name from its last dot onward, so clip.final.GIF gives .GIF.
        // Listed names always end in .gif in some letter case, from either the scan filter or the
        // rename suffix, so a dot is always present.
        txtFileFormate.setText(videoModel.getName().substring(videoModel.getName().lastIndexOf(".")));
        txtFileSize.setText(videoModel.getSize());
        txtFileLocation.setText(videoModel.getPath());
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
                    bottomSheetDialogEdit.dismiss();
                }
            }
        });
        bottomSheetDialogEdit.show();
    }
    public void showDeleteDialog(final VideoModel2 videoModel) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete, null);
        final BottomSheetDialog bottomSheetDialogEdit = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
        bottomSheetDialogEdit.setContentView(contentView);
        TextView txtCancel = contentView.findViewById(R.id.txtCancel);
        TextView txtDelete = contentView.findViewById(R.id.txtDelete);
        txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // delete() also returns false when the file was already missing, so exists() is
                // checked too, and such a row is still dropped.
                File file = videoModel.getFile();
                // The row leaves the list only once its file is gone.
                if (file.delete() || !file.exists()) {
                    videoModels.remove(videoModel);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
                    bottomSheetDialogEdit.dismiss();
                }
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
                    bottomSheetDialogEdit.dismiss();
                }
            }
        });
        bottomSheetDialogEdit.show();
    }

    public void showRenameDialog(final Activity activity, final VideoModel2 videoModel) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_text_rename_dialog, null);
        BottomSheetDialog bottomSheetDialogEdit = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
        bottomSheetDialogEdit.setContentView(contentView);
        EditText edRename = contentView.findViewById(R.id.edRename);
        LinearLayout lcancelRename = contentView.findViewById(R.id.lcancelRename);
        CardView lSaveRename = contentView.findViewById(R.id.lSaveRename);
        lcancelRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
                    bottomSheetDialogEdit.dismiss();
                }
            }
        });
        lSaveRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String rename = edRename.getText().toString();
                // An empty name shows a toast and still closes the dialog, because the dismiss at
                // the end runs after either branch.
                if (TextUtils.isEmpty(rename)) {
                    Toast.makeText(activity, "Enter Image Name", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        File oldFile = videoModel.getFile();
                        // The .gif extension is always added, so typing party gives party.gif, and
                        // the new file always lands in downloadDirPath.
                        File newFile = new File(downloadDirPath, rename + ".gif");
                        boolean isSuccess = false;
                        // When the target already exists, the method returns early and leaves the
                        // dialog open so another name can be tried. When the old file is missing,
                        // renameTo is not attempted and the failure toast shows.
                        if (newFile.exists()) {
                            Toast.makeText(activity, "File name already exists", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (oldFile.exists()) {
                            isSuccess = oldFile.renameTo(newFile);
                        }
                        if (isSuccess) {
                            Toast.makeText(activity, "Renamed", Toast.LENGTH_SHORT).show();
                            // A fresh model replaces the old one at the same index, so the grid
                            // keeps its current order instead of being rescanned and re-sorted.
                            int position = videoModels.indexOf(videoModel);
                            VideoModel2 model = new VideoModel2();
                            model.setName(newFile.getName());
                            model.setFile(newFile);
                            model.setPath(newFile.getPath());
                            model.setDuration(getVideoDuration(newFile));
                            model.setSize(FileSizeFormatter.formatSize(newFile.length()));
                            model.setDate(new Date(newFile.lastModified()).toString());
                            videoModels.set(position, model);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                bottomSheetDialogEdit.dismiss();
            }
        });
        bottomSheetDialogEdit.show();
    }
    public void shareGif(VideoModel2 videoModel) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        // Shared through a chooser with MIME type image/gif, as a content URI of the app's
        // FileProvider for the stored path.
        sharingIntent.setType("image/gif");
        // getUriForFile throws IllegalArgumentException when the path lies outside the roots
        // configured for this authority, and nothing here catches it.
        sharingIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", new File(videoModel.getPath())));
        startActivity(Intent.createChooser(sharingIntent, "Share GIF"));
    }
    /**
     * Returns the length as mm:ss, or hh:mm:ss once it reaches an hour, or an empty string when it
     * cannot be read. For example, 75,000 ms gives 01:15. For 3,725,000 ms, the 3,725 s split into
     * 5 s, 2 min and 1 h, giving 01:02:05. Hours wrap at 24.
     */
    public String getVideoDuration(File file) {
        String strDuration = "";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            // The duration is in milliseconds. If it is missing, parseLong throws and the empty
            // string is returned.
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long milliseconds = Long.parseLong(duration);
            long seconds = (milliseconds / 1000) % 60;
            long minutes = ((milliseconds / 1000) / 60) % 60;
            long hours = (((milliseconds / 1000) / 60) / 60) % 24;
            if (hours == 0) {
                strDuration = String.format("%02d:%02d", minutes, seconds);
            } else {
                strDuration = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            }
            return strDuration;
        } catch (Exception e) {
            return strDuration;
        } finally {
            // The retriever is released on every path, and any error from release is dropped so it
            // cannot replace the value already being returned.
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }
}
