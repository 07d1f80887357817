/*
 * Lists the .mp3 files in an app-named folder under the public Downloads directory and lets the
 * user play, rename, delete, share or inspect each one through bottom-sheet dialogs. onCreateView
 * binds the views, then initViews sets the save path and runs the first scan. Swipe-to-refresh
 * reruns loadMusic, which rebuilds musicList and builds a fresh adapter each time. Row taps arrive
 * through the adapter's click listener: onPlayItem opens the player sheet, and onMoreItem opens an
 * options sheet whose entries close it and open the matching dialog. The delete and rename
 * handlers edit musicList and notify the adapter in place instead of rescanning.
 */
package app.myvideos.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.media.adapters.MyMusicAdapter;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.Mp3Item;
import app.editor.FileSizeFormatter;
import app.editor.AppHelper;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements the adapter's click listener, and loadMusic passes this fragment as that listener, so
 * row taps come back to onPlayItem and onMoreItem.
 */
public class VideoListFragment extends Fragment implements MyMusicAdapter.MyMusicClickListener {
    public RecyclerView recyclerView;
    public LinearLayout noVideoLayout;
    public SwipeRefreshLayout swipeRefresh;
    public MyMusicAdapter adapter;
    /**
     * Only one player is kept in this field: playMusic releases the previous one before creating
     * the next. The dialog's play, cancel, tick and seek handlers read this field when they run,
     * not when they were created.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Replaced by a new list on each scan; delete and rename change it in place and then call
     * notifyDataSetChanged on the adapter built from it.
     */
    public ArrayList<Mp3Item> musicList = new ArrayList<>();
    /**
     * Set by initViews; the rename dialog builds its target file inside this folder.
     */
    public String saveFolderPath = "";

    /**
     * Static wrapper that reruns the scan on the given fragment; the swipe listener calls it with
     * the enclosing instance.
     */
    public static void refreshMusic(VideoListFragment videoListFragment) {
        videoListFragment.loadMusic();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_video_downloader, container, false);
        recyclerView = view.findViewById(R.id.rvVideoList);
        noVideoLayout = view.findViewById(R.id.llNoVideo);
        swipeRefresh = view.findViewById(R.id.swipeLayout);
        // Must follow the three findViewById calls, because initViews and loadMusic use those
        // fields.
        initViews();
        return view;
    }

    public final void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Renamed files are written here, so this path must stay the same as the folder scanned in
        // loadMusic.
        saveFolderPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getActivity().getResources().getString(R.string.app_name)).toString();
        // The first scan runs before the refresh listener is set, so the list is filled without
        // any swipe.
        loadMusic();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshMusic(VideoListFragment.this);
            }
        });
    }

    /**
     * Keeps only direct children whose lowercased name ends in .mp3, e.g. Song.MP3 is kept but
     * song.mp3.bak is not. When getActivity() is null nothing is done, not even stopping the
     * spinner. A missing folder makes listFiles return null, which gives an empty list and the
     * placeholder.
     */
    public final void loadMusic() {
        musicList = new ArrayList<>();
        if (getActivity() != null) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getActivity().getResources().getString(R.string.app_name));
            File[] listFile = file.listFiles();
            if (listFile != null) {
                for (int i = 0; i < listFile.length; i++) {
                    File ff = listFile[i];
                    if (ff.getName().toLowerCase().endsWith(".mp3")) {
                        Mp3Item model = new Mp3Item();
                        model.setPath(ff.getPath());
                        // getDuration returns an empty string when metadata can't be read, and
                        // such rows show 00:01; otherwise the metadata is read a second time for
                        // the stored text.
                        if (getDuration(ff).isEmpty()) {
                            model.setDurationText("00:01");
                        } else {
                           model.setDurationText(getDuration(ff));
                        }
                        model.setName(ff.getName());
                        model.setSize(FileSizeFormatter.formatSize(ff.length()));
                        // lastModified is epoch milliseconds, formatted with the shared date
                        // format so all scanned rows read alike.
                        model.setDate(AppHelper.dateFormat.format(ff.lastModified()));
                        musicList.add(model);
                    }
                }
            }
            // An empty scan shows the placeholder layout over an empty list.
            noVideoLayout.setVisibility(musicList.size() == 0 ? View.VISIBLE : View.GONE);
            // A new adapter is set on every scan, because musicList was just replaced with a new
            // object.
            adapter = new MyMusicAdapter(getContext(), musicList, this);
            recyclerView.setAdapter(adapter);
            // Stops the spinner whether the scan came from a swipe or from initViews.
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Prepares a fresh player synchronously, then shows a sheet with the path, total time and a
     * seek bar counted in whole seconds. Playback waits for the play button. If any step throws,
     * the catch at the end drops the exception and no sheet appears.
     */
    public void playMusic(final String songPath) {
        try {
            if (mediaPlayer != null) {
                // Freed before the field is overwritten, so a player from an earlier dialog
                // doesn't keep holding native resources.
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(songPath);
            mediaPlayer.prepare();
            mediaPlayer.setLooping(false);
            View viewText = LayoutInflater.from(getContext()).inflate(R.layout.music_play_dialog, null);
            final BottomSheetDialog bottomSheetDialogEdit = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
            bottomSheetDialogEdit.setContentView(viewText);
            TextView btnCancelMusic = viewText.findViewById(R.id.btnCancelMusic);
            final TextView DialogsongName = viewText.findViewById(R.id.DialogsongName);
            final TextView DialogsongDuration = viewText.findViewById(R.id.DialogsongDuration);
            final ImageView ivPlayDialogMusic = viewText.findViewById(R.id.ivPlayDialogMusic);
            final SeekBar seekBarMusic = viewText.findViewById(R.id.seekBarMusic);
            // A second, short-lived player only reads the length and is released at once, leaving
            // the fragment's player untouched. For 185000 ms the text is 00:03:05 and the bar's
            // maximum is 185.
            MediaPlayer mp = MediaPlayer.create(getContext(), Uri.parse(songPath));
            int millis = mp.getDuration();
            mp.release();
            DialogsongName.setText(new File(songPath).getAbsolutePath());
            DialogsongDuration.setText(formatDuration(millis));
            seekBarMusic.setMax(millis / 1000);
            btnCancelMusic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        // Only a playing player is stopped; the player is not released here but by
                        // the next playMusic call.
                        mediaPlayer.stop();
                    }
                    if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
                        bottomSheetDialogEdit.dismiss();
                    }
                }
            });
            ivPlayDialogMusic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same button toggles, and its icon shows the action the next tap will
                    // take.
                    if (mediaPlayer.isPlaying()) {
                        ivPlayDialogMusic.setImageResource(R.drawable.ic_play);
                        mediaPlayer.pause();
                    } else {
                        // The bar is zeroed, but the runnable below runs at once, because this
                        // click is on the UI thread, and sets the bar to the player's real
                        // position.
                        seekBarMusic.setProgress(0);
                        ivPlayDialogMusic.setImageResource(R.drawable.iv_pause_black);
                        mediaPlayer.start();
                        // Created on the UI thread, so the delayed reposts also run there and may
                        // touch the seek bar.
                        final Handler mHandler = new Handler();
                        // Moves the seek bar along with playback, once a second
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The runnable reposts itself only while audio plays, so a pause,
                                // a stop or the song's end ends this chain.
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    // Milliseconds are turned into seconds to match the bar's
                                    // maximum, e.g. 65400 ms gives progress 65.
                                    int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                                    seekBarMusic.setProgress(mCurrentPosition);
                                    mHandler.postDelayed(this, 1000L);
                                }
                            }
                        });
                    }
                }
            });
            seekBarMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The fromUser check keeps the tick's own setProgress calls from seeking; a
                    // drag to 42 seeks to 42000 ms.
                    if (mediaPlayer != null && fromUser) {
                        mediaPlayer.seekTo(progress * 1000);
                    }
                }
            });
            bottomSheetDialogEdit.show();
        } catch (Exception e) {
        }
    }

    /**
     * Always prints hours, unlike getDuration, which drops a zero hour. For example, 3725000 ms
     * gives 1 h, 62 % 60 = 2 min and 5 s, so 01:02:05.
     */
    public String formatDuration(long millis) {
        int dur = (int) millis;
        int hrs = (dur / 3600000);
        int mns = (dur / 60000) % 60;
        int scs = dur % 60000 / 1000;
        return String.format("%02d:%02d:%02d", hrs, mns, scs);
    }

    @Override
    public void onPlayItem(Mp3Item item, int position) {
        try {
            // playMusic already catches its own failures, so this outer catch is a second guard
            // around the call.
            playMusic(item.getPath());
        } catch (Exception e) {
        }
    }

    @Override
    public void onMoreItem(Mp3Item item, int position) {
        // The activity is passed along so the rename dialog can show its toasts with it.
        showOptionsDialog(getActivity(), item);
    }


    /**
     * Each option closes this sheet before opening its own dialog, so two sheets are never stacked
     * from here.
     */
    public void showOptionsDialog(Activity activity, Mp3Item item) {
        View viewText = LayoutInflater.from(getContext()).inflate(R.layout.options_dialog, null);
        final BottomSheetDialog bottomSheetDialogEdit = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
        bottomSheetDialogEdit.setContentView(viewText);
        RelativeLayout relRename = viewText.findViewById(R.id.relRename);
        RelativeLayout relDelete = viewText.findViewById(R.id.relDelete);
        RelativeLayout relShare = viewText.findViewById(R.id.relShare);
        RelativeLayout relInfo = viewText.findViewById(R.id.relInfo);
        RelativeLayout relCancel = viewText.findViewById(R.id.relCancel);
        relCancel.setOnClickListener(v -> bottomSheetDialogEdit.dismiss());
        // Each lambda only forwards its arguments to a handler method below, which keeps the
        // dismiss-then-open order in one place per option.
        relRename.setOnClickListener(view -> onRenameOption(bottomSheetDialogEdit, activity, item, view));
        relDelete.setOnClickListener(view -> onDeleteOption(bottomSheetDialogEdit, activity, item, view));
        relShare.setOnClickListener(view -> onShareOption(bottomSheetDialogEdit, item, view));
        relInfo.setOnClickListener(view -> onDetailsOption(bottomSheetDialogEdit, activity, item, view));
        bottomSheetDialogEdit.show();
    }

    private void onRenameOption(BottomSheetDialog bottomSheetDialogEdit, Activity activity, Mp3Item item, View view) {
        if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
            bottomSheetDialogEdit.dismiss();
        }
        showRenameDialog(activity, item);
    }

    private void onDeleteOption(BottomSheetDialog bottomSheetDialogEdit, Activity activity, Mp3Item item, View view) {
        if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
            bottomSheetDialogEdit.dismiss();
        }
        showDeleteDialog(item);
    }

    private void onShareOption(BottomSheetDialog bottomSheetDialogEdit, Mp3Item item, View view) {
        if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
            bottomSheetDialogEdit.dismiss();
        }
        shareMusic(item);
    }

    private void onDetailsOption(BottomSheetDialog bottomSheetDialogEdit, Activity activity, Mp3Item item, View view) {
        if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
            bottomSheetDialogEdit.dismiss();
        }
        showDetailsDialog(item);
    }
    /**
     * Shows the stored row values as they are, so a renamed row shows its Date.toString() text
     * until the next scan.
     */
    public void showDetailsDialog(Mp3Item item) {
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
        // The extension starts at the last dot, e.g. Song.mp3 gives .mp3. Every row built here has
        // a name ending in .mp3, so a dot is present.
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

    public void showDeleteDialog(Mp3Item item) {
        View viewText = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete, null);
        final BottomSheetDialog bottomSheetDialogEdit = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
        bottomSheetDialogEdit.setContentView(viewText);
        TextView txtCancel = viewText.findViewById(R.id.txtCancel);
        TextView txtDelete = viewText.findViewById(R.id.txtDelete);
        txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(item.getPath());
                // The row leaves the list only once its file is gone.
                if (file.delete() || !file.exists()) {
                    musicList.remove(item);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                // The sheet closes after both outcomes; on failure the toast explains why the row
                // stayed.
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
     * The typed text gets .mp3 appended and goes into saveFolderPath, e.g. take2 becomes
     * take2.mp3. Empty input only shows a toast; then, as on every path except a taken name, the
     * sheet closes.
     */
    public void showRenameDialog(Activity activity, Mp3Item item) {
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
                String rename = edRename.getText().toString();
                if (TextUtils.isEmpty(rename)) {
                    Toast.makeText(activity, "Enter Image Name", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        File oldFile = new File(item.getPath());
                        File newFile = new File(saveFolderPath, rename + ".mp3");
                        boolean isSuccess = false;
                        // The return skips the dismiss below, leaving the sheet open so another
                        // name can be typed.
                        if (newFile.exists()) {
                            Toast.makeText(activity, "File name already exists", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // When the old file is gone, isSuccess stays false and the failure toast
                        // is shown.
                        if (oldFile.exists()) {
                            isSuccess = oldFile.renameTo(newFile);
                        }
                        if (isSuccess) {
                            Toast.makeText(activity, "Renamed", Toast.LENGTH_SHORT).show();
                            // The row is replaced at its old index instead of rescanning, so the
                            // order of the other rows is kept.
                            int position = musicList.indexOf(item);
                            Mp3Item model = new Mp3Item();
                            model.setName(newFile.getName());
                            model.setPath(newFile.getPath());
                            // Unlike loadMusic, there is no 00:01 fallback here, so an unreadable
                            // duration shows as empty text.
                            model.setDurationText(getDuration(newFile));
                            model.setSize(FileSizeFormatter.formatSize(newFile.length()));
                            // Here the date comes from Date.toString(), so this row's date reads
                            // differently from rows built by loadMusic until the next refresh.
                            model.setDate(new Date(newFile.lastModified()).toString());
                            musicList.set(position, model);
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
                if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
                    bottomSheetDialogEdit.dismiss();
                }
            }
        });
        bottomSheetDialogEdit.show();
    }

    public void shareMusic(Mp3Item item) {
        // getUriForFile throws if no FileProvider with this authority covers the file's folder, so
        // the authority string must match the provider setup.
        Uri uri = FileProvider.getUriForFile(
                getActivity(),
                getActivity().getPackageName() + ".fileprovider",
                new File(item.getPath()));
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("audio/*");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Create By : Video to MP3 converter \n\n https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(sharingIntent, "Share Audio"));
    }

    /**
     * Reads the duration metadata in milliseconds and formats it as mm:ss, adding hours only when
     * non-zero. For example, 185000 gives 03:05 and 3725000 gives 01:02:05. Any failure returns
     * the empty string, including a missing duration key, because parseLong throws on null.
     */
    public String getDuration(File file) {
        String strDuration = "";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try{
            retriever.setDataSource(file.getPath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long milliseconds = Long.parseLong(duration);
            long s = (milliseconds / 1000) % 60;
            long m = (milliseconds / 1000) / 60 % 60;
            long h = ((milliseconds / 1000) / 60) / 60 % 24;

            if(h == 0){
                strDuration=String.format("%02d:%02d",m,s);
            }else{
                strDuration=String.format("%02d:%02d:%02d",h,m,s);
            }
            return strDuration;
        }catch (Exception e){
            return strDuration;
        }finally{
            // release runs on both the success and the failure path. Its own exception is
            // swallowed so it can't replace the value being returned.
            try{
                retriever.release();
            }catch (Exception e){
            }
        }
    }
}
