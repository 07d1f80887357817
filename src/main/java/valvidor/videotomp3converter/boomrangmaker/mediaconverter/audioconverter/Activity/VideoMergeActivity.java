/*
 * Lets the user join a starting video, passed in the "iPath" intent extra, with an ordered list of
 * further videos into one MP4 by running ffmpeg's concat demuxer. The list is VideoListActivity's
 * static mergeList. The add button opens that activity, and onResume rebinds the adapter to the
 * same list object, so items picked there appear here and deletes or drags here change it. On
 * merge, the paths go into a concat list file, their millisecond durations are summed, and
 * ConversionController receives the ffmpeg arguments. A looping VideoView previews the first
 * video, with a SeekBar polled once a second by progressUpdater.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.media.adapters.SubVideoListAdapter;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.listeners.ItemDragListener;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.Mp3Item;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.VideoModel2;
import media.convert.task.ConversionController;
import app.editor.AppHelper;
import app.editor.DragHelperCallback;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class VideoMergeActivity extends AppCompatActivity implements ItemDragListener {

    public VideoView videoView;
    public SeekBar seekBar;
    public ImageView playButton;
    public ImageView backButton;
    public ImageView editNameButton;
    public EditText outputNameField;
    public FrameLayout bannerContainer;
    public AppHelper adManager;
    /**
     * After setupRecyclerView this field refers to VideoListActivity.mergeList itself rather than
     * to a copy, so removals and clears through it change the shared list.
     */
    public ArrayList<VideoModel2> selectedVideos = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayout addListButton, clearListButton, mergeButton, recycleContainer;
    public ConversionController converter;
    public SubVideoListAdapter adapter;
    /**
     * Holds the elapsedRealtime of the last accepted merge tap, used to ignore taps that come
     * within 1000 ms of it.
     */
    public long lastClickTime = 0;
    /**
     * Always the first entry in the concat list, ahead of every selected video.
     */
    public String inputPath;
    public ItemTouchHelper touchHelper;

    // Utility: create a small concat file for ffmpeg
    public final String writeConcatFile(ArrayList<String> inputs) {
        // The list file goes in a subfolder of the app-specific external files directory named
        // after the app_name string, the same folder the merge output is written to.
        File dir = new File(getExternalFilesDir(getApplicationContext().getResources().getString(R.string.app_name)).toString());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is fixed, so each merge overwrites the list written by the previous one.
        File concatFile = new File(dir.getAbsolutePath() + "/.ffmpg.txt");
        Writer writer = null;
        try {
            concatFile.createNewFile();
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(concatFile)));
            // One line per input, in list order, for example /v/it's.mp4 becomes file
            // '/v/it'\''s.mp4'.
            for (String path : inputs) {
                // a single quote inside a quoted concat entry is written as '\''
                writer.write("file '" + path.replace("'", "'\\''") + "'\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error the caller still gets a path string, "/", which then becomes the -i
            // argument.
            return "/";
        } finally {
            try {
                // Closing flushes the BufferedWriter, which is what puts the entries into the file
                // before ffmpeg reads it.
                if (writer != null) writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return concatFile.getAbsolutePath();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_merge);
        inputPath = getIntent().getStringExtra("iPath");

        // initViews has to run first because setupRecyclerView attaches to the recyclerView it
        // looks up.
        initViews();
        setupRecyclerView();

        playButton.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
                videoView.pause();
            } else {
                playButton.setImageDrawable(getResources().getDrawable(R.drawable.iv_pause_white));
                videoView.start();
                // Restarts polling, because progressUpdater stops rescheduling itself once
                // playback is paused.
                progressUpdater.run();
            }
        });

        backButton.setOnClickListener(v -> finish());
        editNameButton.setOnClickListener(v -> showRenameDialog());

        addListButton.setOnClickListener(v -> {
            // The picker is opened in "Merge" mode; when this activity resumes, onResume rebuilds
            // the list from mergeList.
            recycleContainer.setVisibility(View.VISIBLE);
            Intent intent = new Intent(getApplicationContext(), VideoListActivity.class);
            intent.putExtra("which", "Merge");
            startActivity(intent);
        });

        clearListButton.setOnClickListener(v -> {
            // After setupRecyclerView both names point to one list, so the adapter shows it empty
            // on notify.
            selectedVideos.clear();
            VideoListActivity.mergeList.clear();
            adapter.notifyDataSetChanged();
        });

        mergeButton.setOnClickListener(v -> {
            // Debounce: a second tap within one second of the last accepted one does nothing.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            videoView.pause();

            File mergeDir = new File(getExternalFilesDir(getApplicationContext().getResources().getString(R.string.app_name)).toString());
            if (!mergeDir.exists()) {
                mergeDir.mkdirs();
            }

            // The output name is whatever the field holds plus ".mp4", by default MERGE_VIDEO_
            // followed by a millisecond timestamp.
            File outputFile = new File(mergeDir, outputNameField.getText().toString() + ".mp4");
            String destination = outputFile.getAbsolutePath();

            String baseDurationString = getVideoDuration(new File(inputPath));
            ArrayList<String> fileList = new ArrayList<>();
            // Durations are millisecond strings, and an unreadable file counts as 0. For example,
            // a base of 5000 plus selected clips of 3000 and 2000 gives 10000.0.
            float totalDuration = Float.parseFloat(baseDurationString);

            fileList.add(inputPath); // first input

            for (int i = 0; i < selectedVideos.size(); i++) {
                // Each selected path is passed through converter.exportVideo, and the returned
                // path is appended, so concat order follows the adapter order after any drags.
                String exportedPath = converter.exportVideo(selectedVideos.get(i).getPath());
                fileList.add(exportedPath);
                String exportedDur = getVideoDuration(new File(converter.exportVideo(selectedVideos.get(i).getPath())));
                totalDuration += Float.parseFloat(exportedDur);
            }

            // create a concat text file required by ffmpeg concat demuxer
            String concatFilePath = writeConcatFile(fileList);

            // -safe 0 lets the list hold absolute paths, and -c copy joins the streams without
            // re-encoding, so the inputs must share compatible codecs and parameters.
            String[] commandArgs = new String[]{
                "-f", "concat", "-safe", "0", "-i", concatFilePath,
                "-c", "copy",
                "-b:v", "8000k",
                destination
            };

            // The summed duration and the destination go along with the "MergeVideo" tag.
            converter.execute(commandArgs, "MergeVideo", totalDuration, destination);
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        // On each return the preview is put at 1 ms, and the list is rebuilt so entries added in
        // VideoListActivity show up.
        videoView.seekTo(1);
        setupRecyclerView();
        super.onResume();
    }

    /**
     * Returns the duration in milliseconds as a string, or "0" when the file or its duration
     * cannot be read.
     */
    public String getVideoDuration(File videoFile) {
        String duration = "";
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            // A missing or unreadable file throws here; the exception is swallowed and the method
            // returns "0".
            mmr.setDataSource(videoFile.getPath());
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {
            // ignore
        } finally {
            try {
                // Release runs in finally, so the retriever is freed on both the success and the
                // failure path.
                mmr.release();
            } catch (Exception e) {
                // ignore
            }
        }
        return duration == null || duration.isEmpty() ? "0" : duration;
    }

    public String generateOutputName() {
        // The millisecond timestamp makes each default name distinct between runs.
        return "MERGE_VIDEO_" + System.currentTimeMillis();
    }

    public void initViews() {
        videoView = findViewById(R.id.videoView);
        playButton = findViewById(R.id.ivPlay);
        backButton = findViewById(R.id.ivBack);
        seekBar = findViewById(R.id.seekBar);
        bannerContainer = findViewById(R.id.frameBanner);
        adManager = new AppHelper();
        // The banner ad is loaded into the frameBanner container.
        adManager.loadBannerAd(this, bannerContainer);
        editNameButton = findViewById(R.id.ivEditName);
        mergeButton = findViewById(R.id.btnMerge);
        addListButton = findViewById(R.id.lAddList);
        clearListButton = findViewById(R.id.lClearList);
        recyclerView = findViewById(R.id.rvVideoSubList);
        recycleContainer = findViewById(R.id.lRecylce);
        outputNameField = findViewById(R.id.txtOutputName);
        ImageView imageViewButton = findViewById(R.id.ivImageView); // possibly unused

        converter = new ConversionController(this);
        outputNameField.setText(generateOutputName());

        if (inputPath != null) {
            videoView.setVideoURI(Uri.parse(inputPath));
        }

        // Playback is requested before preparation completes. The prepared listener then turns on
        // looping and sets the SeekBar range to the duration in milliseconds, so progress values
        // map directly to seek positions.
        videoView.start();
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            seekBar.setMax(videoView.getDuration());
            seekBar.postDelayed(progressUpdater, 1000);
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; otherwise each programmatic setProgress from
                // progressUpdater would seek the video too.
                if (fromUser) {
                    videoView.seekTo(progress);
                }
            }
            public void onStartTrackingTouch(SeekBar seekBar) {}
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    /**
     * Each run copies the current position into the SeekBar and reposts itself 1000 ms later while
     * the video is playing. It ends after a pause, and the play button starts it again.
     */
    public Runnable progressUpdater = new Runnable() {
        public void run() {
            if (seekBar != null) {
                seekBar.setProgress(videoView.getCurrentPosition());
            }
            if (videoView.isPlaying()) {
                seekBar.postDelayed(progressUpdater, 1000);
            }
        }
    };

    public void showRenameDialog() {
        View bottomView = LayoutInflater.from(this).inflate(R.layout.bottom_text_rename_dialog, null);
        final BottomSheetDialog bottomSheetDialogEdit = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        bottomSheetDialogEdit.setContentView(bottomView);

        EditText edRename = bottomView.findViewById(R.id.edRename);
        LinearLayout lcancelRename = bottomView.findViewById(R.id.lcancelRename);
        CardView lSaveRename = bottomView.findViewById(R.id.lSaveRename);

        lcancelRename.setOnClickListener(view -> {
            if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
                bottomSheetDialogEdit.dismiss();
            }
        });

        lSaveRename.setOnClickListener(view -> {
            String newName = edRename.getText().toString();
            // Blank or whitespace-only input leaves the current name unchanged; non-blank input is
            // applied untrimmed.
            if (!newName.trim().isEmpty()) {
                outputNameField.setText(newName);
            }
            if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
                bottomSheetDialogEdit.dismiss();
            }
        });

        bottomSheetDialogEdit.show();
    }

    @Override
    public void onDeleteVideo(VideoModel2 videoModel, int position) {
        // Removes from the shared list by adapter position, so the entry also leaves
        // VideoListActivity.mergeList.
        selectedVideos.remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * Intentionally empty: this screen lists only videos.
     */
    @Override
    public void onDeleteMp3(Mp3Item musicModel, int position) {

    }

    public final void setupRecyclerView() {
        selectedVideos = new ArrayList<>();
        // Aliases the static list rather than copying it; the adapter below is bound to the same
        // object.
        selectedVideos = VideoListActivity.mergeList;
        adapter = new SubVideoListAdapter(getApplicationContext(), selectedVideos, this);
        ItemTouchHelper.Callback callback = new DragHelperCallback(adapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called from the adapter when a drag should begin. touchHelper must already be set by
        // setupRecyclerView.
        touchHelper.startDrag(viewHolder);
    }
}
