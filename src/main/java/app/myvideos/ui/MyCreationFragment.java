/*
 * Lists the .mp4 files kept in a folder named by the app_name string under public Downloads as a
 * two-column grid, and lets the user play, rename, delete, share or inspect each one. setupViews
 * starts a background LoadVideosTask when the view is built and again on every swipe refresh. The
 * task builds a new list, sorts it newest first, stores it in the static
 * MyCreationActivity.creationList and binds a new adapter to it. The options sheet hands each
 * action to its own bottom-sheet dialog, which changes the file on disk first and then updates the
 * shared list and the adapter to match.
 */
package app.myvideos.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.media.adapters.MyVideoGridAdapter;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.VideoModel2;
import app.editor.FileSizeFormatter;
import app.editor.AppHelper;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.MyCreationActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.VideoPlayActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

/**
 * Acts as the adapter's click listener, so a tap on a grid cell calls playVideo and the options
 * button calls showOptions with that cell's item.
 */
public class MyCreationFragment extends Fragment implements MyVideoGridAdapter.VideoGridClickListener {

    public RecyclerView videoList;
    public LinearLayout noVideoLayout;
    /**
     * Shared by every LoadVideosTask: each onPreExecute replaces it with a new dialog, and the
     * matching onPostExecute dismisses it.
     */
    public ProgressDialog progressDialog;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Stays empty until setupViews runs; rename builds its target path from it, so rename needs
     * the view to have been created first.
     */
    public String folderPath = "";
    /**
     * Replaced by each finished scan; delete and rename notify it after they edit
     * MyCreationActivity.creationList.
     */
    public MyVideoGridAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_downloader, container, false);
        videoList = view.findViewById(R.id.rvVideoList);
        noVideoLayout = view.findViewById(R.id.llNoVideo);
        swipeRefresh = view.findViewById(R.id.swipeLayout);
        // The views are looked up before setupViews runs because it uses them at once.
        setupViews();

        return view;
    }

    public final void setupViews() {
        videoList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The same folder that loadVideoFiles scans, so a renamed file stays inside the scanned
        // set and shows up again on the next refresh.
        folderPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getActivity().getResources().getString(R.string.app_name)).toString();
        // The first scan starts as soon as the view exists; until it finishes, the grid has no
        // adapter.
        new LoadVideosTask().execute("Check");

        // A pull-to-refresh starts a fresh scan, and that scan's onPostExecute turns the spinner
        // off.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new LoadVideosTask().execute("Check");
            }
        });
    }

    /*Logic for playing a video*/
    @Override
    public void playVideo(VideoModel2 item, int position) {
        try {
            // Names with this prefix open in an outside viewer through a content URI, and every
            // other name plays in VideoPlayActivity.
            if (item.getName().startsWith("VIDEO_SPLIT")) {
                // The authority is the package name plus ".fileprovider", the same one shareVideo
                // uses; FileProvider throws IllegalArgumentException for a file outside its
                // configured roots, and the catch below absorbs that.
                Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", new File(item.getPath()));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setDataAndType(uri, "video/*");
                // The read grant lets the receiving app open the content URI; without it, the
                // viewer would be refused access.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                // VideoPlayActivity receives the raw file path under the "URL" key, not a content
                // URI.
                intent.putExtra("URL", item.getPath());
                startActivity(intent);
            }
        } catch (Exception e1) {
            // Any failure, such as ActivityNotFoundException when no app handles the view intent,
            // ends the tap silently.
            return;
        }
    }

    @Override
    public void showOptions(VideoModel2 item, int position) {
        showOptionsDialog(getActivity(), item);
    }

    /**
     * Every option handler dismisses this sheet before it opens its own dialog, so only one sheet
     * is on screen at a time.
     */
    public void showOptionsDialog(Activity activity, VideoModel2 item) {

        View viewText = LayoutInflater.from(getContext()).inflate(R.layout.options_dialog, null);
        final BottomSheetDialog bottomSheetDialogEdit = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
        bottomSheetDialogEdit.setContentView(viewText);

        // Initialize views
        RelativeLayout relRename = viewText.findViewById(R.id.relRename);
        RelativeLayout relDelete = viewText.findViewById(R.id.relDelete);
        RelativeLayout relShare = viewText.findViewById(R.id.relShare);
        RelativeLayout relInfo = viewText.findViewById(R.id.relInfo);
        RelativeLayout relCancel = viewText.findViewById(R.id.relCancel);

        // Cancel only closes the dialog
        relCancel.setOnClickListener(v -> bottomSheetDialogEdit.dismiss());

        // Set individual click listeners
        relRename.setOnClickListener(view -> onRenameClicked(bottomSheetDialogEdit, activity, item, view));
        relDelete.setOnClickListener(view -> onDeleteClicked(bottomSheetDialogEdit, activity, item, view));
        relShare.setOnClickListener(view -> onShareClicked(bottomSheetDialogEdit, item, view));
        relInfo.setOnClickListener(view -> onInfoClicked(bottomSheetDialogEdit, activity, item, view));

        // Show dialog
        bottomSheetDialogEdit.show();
    }

    private void onRenameClicked(BottomSheetDialog bottomSheetDialogEdit, Activity activity, VideoModel2 item, View view) {
        if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
            bottomSheetDialogEdit.dismiss();
        }
        showRenameDialog(activity, item);
    }

    private void onDeleteClicked(BottomSheetDialog bottomSheetDialogEdit, Activity activity, VideoModel2 item, View view) {
        if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
            bottomSheetDialogEdit.dismiss();
        }
        showDeleteDialog(item);
    }

    private void onShareClicked(BottomSheetDialog bottomSheetDialogEdit, VideoModel2 item, View view) {
        if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
            bottomSheetDialogEdit.dismiss();
        }
        shareVideo(item);
    }

    private void onInfoClicked(BottomSheetDialog bottomSheetDialogEdit, Activity activity, VideoModel2 item, View view) {
        if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
            bottomSheetDialogEdit.dismiss();
        }
        showDetailsDialog(item);
    }

    /**
     * Shows the values the item already holds, with no new read from disk, so its size and date
     * are the ones recorded at the last scan or rename.
     */
    public void showDetailsDialog(VideoModel2 item) {

        View viewText = LayoutInflater.from(getContext()).inflate(R.layout.details_dialog, null);
        final BottomSheetDialog bottomSheetDialogEdit = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
        bottomSheetDialogEdit.setContentView(viewText);

        TextView txtFileName = viewText.findViewById(R.id.txtFileName);
        TextView txtFileLocation = viewText.findViewById(R.id.txtFileLocation);
        TextView txtFileSize = viewText.findViewById(R.id.txtFileSize);
        TextView txtFileDate = viewText.findViewById(R.id.txtFileDate);
        TextView txtFileFormate = viewText.findViewById(R.id.txtFileFormate);
        TextView btnOk = viewText.findViewById(R.id.btnOk);
        txtFileName.setText(item.getName());
        txtFileDate.setText(item.getDate());
        // Takes the text from the last dot onward, so "clip.mp4" shows ".mp4"; the scan keeps only
        // names ending in .mp4 and rename appends .mp4, so those names contain a dot, while a name
        // with none would make substring(-1) throw.
        txtFileFormate.setText(item.getName().substring(item.getName().lastIndexOf(".")));
        txtFileSize.setText(item.getSize());
        txtFileLocation.setText(item.getPath());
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

    public void showDeleteDialog(final VideoModel2 item) {
        View viewText = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete, null);
        final BottomSheetDialog bottomSheetDialogEdit = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
        bottomSheetDialogEdit.setContentView(viewText);

        TextView txtCancel = viewText.findViewById(R.id.txtCancel);
        TextView txtDelete = viewText.findViewById(R.id.txtDelete);

        txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File f = item.getFile();
                // The entry leaves the list only once its file is gone. The adapter exists here
                // because a row could only be tapped after a load built it.
                if (f.delete() || !f.exists()) {
                    // The shared list is edited in place, so the adapter, which holds that same
                    // list, only has to be notified.
                    MyCreationActivity.creationList.remove(item);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }

                // The sheet closes whether or not the delete worked.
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

    /**
     * Moves the item's file to folderPath under the typed name with .mp4 appended, then swaps a
     * new model into the same list slot so the grid keeps its position.
     */
    public void showRenameDialog(final Activity activity, final VideoModel2 item) {
        View viewText = LayoutInflater.from(getContext()).inflate(R.layout.bottom_text_rename_dialog, null);
        final BottomSheetDialog bottomSheetDialogEdit = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
        bottomSheetDialogEdit.setContentView(viewText);
        EditText edRename = viewText.findViewById(R.id.edRename);
        LinearLayout lcancelRename = viewText.findViewById(R.id.lcancelRename);
        CardView lSaveRename = viewText.findViewById(R.id.lSaveRename);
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

                String newName = edRename.getText().toString();
                // An empty name shows a toast and then falls through to the dismiss at the end,
                // which closes the sheet.
                if (TextUtils.isEmpty(newName)) {
                    Toast.makeText(activity, "Enter Image Name", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        File oldFile = item.getFile();
                        // The typed text gets the extension added, so "holiday" becomes
                        // holiday.mp4 in folderPath.
                        File newfile = new File(folderPath, newName + ".mp4");

                        if (newfile.exists()) {
                            Toast.makeText(activity, "File name already exists", Toast.LENGTH_SHORT).show();
                            // Returning here skips the dismiss below, so the sheet stays open and
                            // the user can try another name.
                            return;
                        }

                        boolean fileRename = false;
                        // renameTo runs only when the source exists; otherwise fileRename stays
                        // false and the else branch shows the error toast.
                        if (oldFile.exists()) {
                            fileRename = oldFile.renameTo(newfile);
                        }

                        if (fileRename) {
                            Toast.makeText(activity, "Renamed", Toast.LENGTH_SHORT).show();

                            // If the item is no longer in the list, indexOf gives -1 and set
                            // throws; the catch below prints that error while the file stays
                            // renamed.
                            int index = MyCreationActivity.creationList.indexOf(item);
                            VideoModel2 itemNew = new VideoModel2();
                            itemNew.setName(newfile.getName());
                            itemNew.setFile(newfile);
                            itemNew.setPath(newfile.getPath());
                            // The duration is read again from the moved file, which yields an
                            // empty string if the metadata can't be read.
                            itemNew.setDuration(getVideoDuration(newfile));
                            itemNew.setSize(FileSizeFormatter.formatSize(newfile.length()));
                            itemNew.setDate(new Date(newfile.lastModified()).toString());
                            // A new model replaces the old one, so the old name, path and file are
                            // dropped from the list together.
                            MyCreationActivity.creationList.set(index, itemNew);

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
                // Reached after both success and failure, so the sheet closes in either case.
                bottomSheetDialogEdit.dismiss();
            }
        });
        bottomSheetDialogEdit.show();
    }

    public void shareVideo(VideoModel2 item) {

        // The content URI comes from the same provider authority as in playVideo, and it travels
        // in EXTRA_STREAM beside the promotional text.
        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", item.getFile());

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("video/*");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Create By : Video to MP3 converter \n\n https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The chooser lets the user pick the target app for the send intent.
        startActivity(Intent.createChooser(sharingIntent, "Share Video"));


    }

    /*Loads the .mp4 files of the app's download folder, newest first*/
    public class LoadVideosTask extends AsyncTask<String, String, String> {
        /**
         * Created new in onPreExecute, filled on the worker thread, and handed to the shared list
         * in onPostExecute.
         */
        public ArrayList<VideoModel2> found;

        /**
         * Runs on the worker thread and returns null in every case; its only result is what it
         * adds to found.
         */
        public String loadVideoFiles() {
            try {
                // With the fragment detached, nothing is scanned and found stays empty, so the
                // no-video notice is shown.
                if (getActivity() != null) {

                    final String pathn = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getActivity().getResources().getString(R.string.app_name);
                    File directory = new File(pathn);
                    File[] files = directory.listFiles();
                    // listFiles gives null when the folder is missing or unreadable, and the list
                    // then stays empty.
                    if (files != null) {

                        for (File file : files) {

                            // The match ignores case, so both "a.mp4" and "B.MP4" are kept, and
                            // everything else in the folder is skipped.
                            if (!file.getName().toLowerCase().endsWith(".mp4")) {
                                continue;
                            }
                            VideoModel2 item = new VideoModel2();
                            item.setPath(file.getPath());

                            // A file whose duration can't be read shows "00:01" instead of a blank
                            // label; a readable file is read a second time for the value stored.
                            if (getVideoDuration(file).isEmpty()) {
                                item.setDuration("00:01");
                            } else {
                                item.setDuration(getVideoDuration(file));
                            }
                            item.setFile(file);
                            item.setName(file.getName());
                            item.setSize(FileSizeFormatter.formatSize(file.length()));
                            // The stored date string is what the comparator below parses back to
                            // decide the order.
                            item.setDate(AppHelper.dateFormat.format(file.lastModified()));
                            found.add(item);
                        }


                        // Sorts by parsed date with the arguments swapped, item1 before item, so
                        // later dates come first.
                        Collections.sort(found, new Comparator<VideoModel2>() {

                            @Override
                            public int compare(VideoModel2 item, VideoModel2 item1) {
                                try {
                                    return dateFormat.parse(item1.getDate()).compareTo(dateFormat.parse(item.getDate()));
                                } catch (ParseException ignored) {
                                }
                                // When either date fails to parse, the pair counts as equal, and
                                // because Collections.sort is stable those items keep their
                                // folder-listing order.
                                return 0;
                            }

                            // An instance field of the comparator, so each sort uses a
                            // SimpleDateFormat of its own.
                            public DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                        });

                    }
                }

            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Each scan fills a fresh list of its own, swapped in when it ends, so a swipe refresh
            // does not append the files a second time, even while an earlier scan still runs.
            found = new ArrayList<>();
            // Shown on the main thread before the scan starts; it can't be dismissed by a touch
            // outside it.
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Getting Video....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            // Runs the whole scan off the main thread, and onPostExecute later reads the filled
            // list.
            loadVideoFiles();
            return null;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


            // The finished scan replaces the shared list as a whole, so the last scan to finish
            // decides what delete and rename work on.
            MyCreationActivity.creationList = found;
            // The progress dialog is dismissed on both branches; only the visibility of the notice
            // differs.
            if (MyCreationActivity.creationList.size() == 0) {
                noVideoLayout.setVisibility(View.VISIBLE);
                progressDialog.dismiss();
            } else {
                noVideoLayout.setVisibility(View.GONE);
                progressDialog.dismiss();
            }
            // An empty scan attaches an empty list, so no earlier rows stay under the notice.
            adapter = new MyVideoGridAdapter(getContext(), MyCreationActivity.creationList, MyCreationFragment.this);
            // Each scan binds a new adapter over the new list, and the delete and rename handlers
            // then use that adapter.
            videoList.setAdapter(adapter);
            // Stops the swipe spinner; this has no visible effect after the first load, which was
            // not started by a swipe.
            swipeRefresh.setRefreshing(false);

        }

    }

    /*Get duration of a video*/
    public String getVideoDuration(File file) {
        // Stays empty on any failure, and callers treat an empty result as an unknown duration.
        String videoDuration = "";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // With no duration metadata, extractMetadata can return null, and parseLong then
            // throws NumberFormatException, which the catch turns into the empty string.
            long millis = Long.parseLong(duration);
            // Example: 3,725,000 ms is 3725 s, giving second 3725 % 60 = 5, minute 62 % 60 = 2 and
            // hour 1, so the result is "01:02:05".
            long second = (millis / 1000) % 60;
            long minute = ((millis / 1000) / 60) % 60;
            // The hour wraps at 24, so a 25-hour video shows hour 01.
            long hour = (((millis / 1000) / 60) / 60) % 24;
            // Under an hour the result has no hour part: 95,000 ms becomes "01:35".
            if (hour == 0) {
                videoDuration = String.format("%02d:%02d", minute, second);
            } else {
                videoDuration = String.format("%02d:%02d:%02d", hour, minute, second);
            }
        } catch (Exception e) {
            return videoDuration;
        } finally {
            try {
                // The retriever is released on both the success and the failure path, and an error
                // thrown by release itself is ignored.
                retriever.release();
            } catch (Exception e) {
            }
        }
        return videoDuration;
    }
}
