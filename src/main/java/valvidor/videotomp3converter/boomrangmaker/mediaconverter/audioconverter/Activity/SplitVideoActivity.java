/*
 * Lets the user preview a video, choose one of four split layouts and export an MP4 in which
 * consecutive time segments of the same video play in stacked panes. The input path arrives as the
 * "iPath" intent extra and is reused for the preview, the duration lookup and the FFmpeg input.
 * The four layout buttons only set splitMode and swap highlights. The split button reads
 * splitMode, the duration and the output name field, builds an FFmpeg filter graph and hands it to
 * ConversionController.execute. A self-reposting runnable keeps the seek bar, measured in
 * milliseconds, in step with playback.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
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
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.editor.AppHelper;
import media.convert.task.ConversionController;

import java.io.File;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

/**
 * Also registered as a completion listener, which restarts playback in onCompletion.
 */
public class SplitVideoActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    public VideoView videoView;
    public ImageView playButton;
    public ImageView backButton;
    public ImageView editNameButton;
    public SeekBar seekBar;
    public EditText outputNameInput;
    public LinearLayout splitButton;

    /**
     * Used as a URI string for the preview and as a file path for the metadata lookup, so both
     * forms must resolve to the same video.
     */
    public String inputPath;

    public ConversionController ffmpegRunner;
    /**
     * Starts at 0, so the first tap passes the one-second check, since elapsedRealtime counts from
     * boot.
     */
    public long lastClickTime = 0L;
    /**
     * Rebuilt on each split tap from the current splitMode and duration.
     */
    public String[] ffmpegArgs;

    public LinearLayout  vSplitTwoOption;
    public LinearLayout  vSplitThreeOption;
    public LinearLayout  hSplitTwoOption;
    public LinearLayout  hSplitThreeOption;
    /**
     * 1 stacks two halves vertically, 2 places two halves side by side, 3 stacks three thirds
     * vertically, and 4 places three thirds side by side.
     */
    public int splitMode = 1;

    public AppHelper adManager;
    public FrameLayout bannerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_video);
        // Must be read before initViews, because initViews hands this path to the VideoView.
        inputPath = getIntent().getStringExtra("iPath");
        initViews();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
                    videoView.pause();
                } else {
                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.iv_pause_white));
                    videoView.start();
                    // Runs once now to update the seek bar, and it keeps reposting itself while
                    // the video plays.
                    progressRunnable.run();
                }
            }
        });

        editNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog();
            }
        });

        splitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ignore taps within a second of the previous one
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){return;}
                lastClickTime = SystemClock.elapsedRealtime();
                // Pauses the preview so it does not keep playing while the export runs.
                videoView.pause();
                // The output folder is the app-specific external files directory, with the app
                // name as its type subfolder, created with any missing parents.
                File outputDirectory = new File(SplitVideoActivity.this.getExternalFilesDir(getApplicationContext().getResources().getString(R.string.app_name)).toString());
                if (!outputDirectory.exists()) {
                    outputDirectory.mkdirs();
                }
                // Whatever is in the name field becomes the file name, for example
                // "VIDEO_SPLIT_1700000000000" becomes "VIDEO_SPLIT_1700000000000.mp4", and -y
                // below overwrites an existing file with that name.
                File outputFile = new File(outputDirectory, "" + outputNameInput.getText().toString() + ".mp4");
                String outPut = outputFile.getAbsolutePath();

                // Reads the duration from the file's metadata, which may come back empty or null,
                // handled by the next line.
                String dur = getVideoDuration(new File(inputPath));
                // The duration comes back in milliseconds. When the file has no readable duration
                // it is the player's, as the seek bar has it.
                float   durF = dur == null || dur.isEmpty() ? videoView.getDuration() : Float.parseFloat(dur);
                // Seconds with their fraction, so the trim and tpad values below split a short clip
                // too. For example, 9500 ms gives 9.5.
                float duration = durF / 1000F;


                float segmentLength, leftSegEnd;
                String filterComplexStr;


                if (splitMode == 1) {
                    // Half the duration. For example, 9 s gives 4.5: the top pane shows 0-4.5 s and
                    // the bottom pane shows 4.5 s onward.
                    segmentLength = duration / 2;
                    leftSegEnd = segmentLength;
                    // Copies the input into two streams. The first is trimmed to the first half.
                    // The second is trimmed from the midpoint, its timestamps reset to zero, and
                    // then tpad in clone mode holds its first frame for leftSegEnd seconds. For 9
                    // s, the bottom pane shows the frame at 4.5 s frozen until output time 4.5 s
                    // and then plays, so the two halves play one after the other in their own
                    // panes.
                    filterComplexStr = "[0]split[a][b];" +
                            "[a]setpts=PTS-STARTPTS[l];" +
                            "[l]trim=start=0:end=" + leftSegEnd + "[la];" +
                            "[b]trim=start=" + leftSegEnd + "[ba];" +
                            "[ba]setpts=PTS-STARTPTS,tpad=start_duration=" + leftSegEnd + ":start_mode=1[r];" +
                            "[la][r]vstack=inputs=2";

                    // The input argument comes from exportVideo rather than the raw path. Audio is
                    // encoded as AAC, and the ultrafast preset favours encode speed over file
                    // size.
                    ffmpegArgs = new String[]{
                            "-i",ffmpegRunner.exportVideo(inputPath), "-filter_complex", filterComplexStr, "-c:a", "aac", "-preset", "ultrafast", "-y", outPut};
                } else if (splitMode == 2) {
                    // Same timing as mode 1, but hstack puts the first half on the left and the
                    // second half on the right.
                    segmentLength = duration / 2;
                    leftSegEnd = segmentLength;
                    filterComplexStr = "[0]split[a][b];" +
                            "[a]setpts=PTS-STARTPTS[l];" +
                            "[l]trim=start=0:end=" + leftSegEnd + "[la];" +
                            "[b]trim=start=" + leftSegEnd + "[ba];" +
                            "[ba]setpts=PTS-STARTPTS,tpad=start_duration=" + leftSegEnd + ":start_mode=1[r];" +
                            "[la][r]hstack=inputs=2";

                    ffmpegArgs = new String[]{
                            "-i",ffmpegRunner.exportVideo(inputPath), "-filter_complex", filterComplexStr, "-c:a", "aac", "-preset", "ultrafast", "-y", outPut};
                } else if (splitMode == 3) {
                    // Each third of the duration. For example, 10 s gives 3.33, with segments
                    // ending at 3.33, 6.67 and 10.
                    segmentLength = duration / 3;
                    leftSegEnd = segmentLength;
                    float middleSegEnd = leftSegEnd + segmentLength;
                    float rightSegEnd = middleSegEnd + segmentLength;
                    // The second copy is split again into b and c; reusing the label b is allowed
                    // because FFmpeg consumes a label once it is read. Each later pane is held on
                    // its first frame for its own start time, so for 10 s the middle pane waits
                    // 3.33 s and the last waits 6.67 s, and the thirds play in turn from top to
                    // bottom.
                    filterComplexStr = "[0]split[a][b];" +
                            "[b]split[b][c];" +
                            "[a]setpts=PTS-STARTPTS[l];" +
                            "[l]trim=start=0:end=" + leftSegEnd + "[la];" +
                            "[b]trim=start=" + leftSegEnd + ":end=" + middleSegEnd + "[ba];" +
                            "[c]trim=start=" + middleSegEnd + ":end=" + rightSegEnd + "[ca];" +
                            "[ba]setpts=PTS-STARTPTS,tpad=start_duration=" + leftSegEnd + ":start_mode=1[r];" +
                            "[ca]setpts=PTS-STARTPTS,tpad=start_duration=" + middleSegEnd + ":start_mode=1[s];" +
                            "[la][r][s]vstack=inputs=3";

                    ffmpegArgs = new String[]{
                            "-i",ffmpegRunner.exportVideo(inputPath), "-filter_complex", filterComplexStr, "-c:a", "aac", "-preset", "ultrafast", "-y", outPut};
                } else if (splitMode == 4) {

                    // Same three segment times as mode 3, but hstack lays the panes out left to
                    // right.
                    segmentLength = duration / 3;
                    leftSegEnd = segmentLength;
                    float middleSegEnd = leftSegEnd + segmentLength;
                    float rightSegEnd = middleSegEnd + segmentLength;

                    filterComplexStr = "[0]split[a][b];" +
                            "[b]split[b][c];" +
                            "[a]setpts=PTS-STARTPTS[l];" +
                            "[l]trim=start=0:end=" + leftSegEnd + "[la];" +
                            "[b]trim=start=" + leftSegEnd + ":end=" + middleSegEnd + "[ba];" +
                            "[c]trim=start=" + middleSegEnd + ":end=" + rightSegEnd + "[ca];" +
                            "[ba]setpts=PTS-STARTPTS,tpad=start_duration=" + leftSegEnd + ":start_mode=1[r];" +
                            "[ca]setpts=PTS-STARTPTS,tpad=start_duration=" + middleSegEnd + ":start_mode=1[s];" +
                            "[la][r][s]hstack=inputs=3";

                    ffmpegArgs = new String[]{
                            "-i",ffmpegRunner.exportVideo(inputPath), "-filter_complex", filterComplexStr, "-c:a", "aac", "-preset", "ultrafast", "-y", outPut};
                }

               // durF is passed in milliseconds, not the seconds used in the filter.
               ffmpegRunner.execute(ffmpegArgs,"SplitVideo",durF,outPut);
            }
        });

        vSplitTwoOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option sets its mode and highlights only itself, resetting the other three
                // so a single layout shows as selected.
                splitMode =1;
                vSplitTwoOption.setBackground(getResources().getDrawable(R.drawable.bg_button_sel));
                hSplitTwoOption.setBackground(getResources().getDrawable(R.drawable.bg_button));
                vSplitThreeOption.setBackground(getResources().getDrawable(R.drawable.bg_button));
                hSplitThreeOption.setBackground(getResources().getDrawable(R.drawable.bg_button));
            }
        });

        hSplitTwoOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                splitMode =2;
                hSplitTwoOption.setBackground(getResources().getDrawable(R.drawable.bg_button_sel));
                vSplitTwoOption.setBackground(getResources().getDrawable(R.drawable.bg_button));
                vSplitThreeOption.setBackground(getResources().getDrawable(R.drawable.bg_button));
                hSplitThreeOption.setBackground(getResources().getDrawable(R.drawable.bg_button));
            }
        });

        vSplitThreeOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                splitMode =3;
                vSplitThreeOption.setBackground(getResources().getDrawable(R.drawable.bg_button_sel));
                vSplitTwoOption.setBackground(getResources().getDrawable(R.drawable.bg_button));
                hSplitTwoOption.setBackground(getResources().getDrawable(R.drawable.bg_button));
                hSplitThreeOption.setBackground(getResources().getDrawable(R.drawable.bg_button));
            }
        });

        hSplitThreeOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                splitMode =4;
                hSplitThreeOption.setBackground(getResources().getDrawable(R.drawable.bg_button_sel));
                vSplitTwoOption.setBackground(getResources().getDrawable(R.drawable.bg_button));
                hSplitTwoOption.setBackground(getResources().getDrawable(R.drawable.bg_button));
                vSplitThreeOption.setBackground(getResources().getDrawable(R.drawable.bg_button));
            }
        });

    }

    /**
     * Returns the duration string in milliseconds as MediaMetadataRetriever reports it. It returns
     * an empty string if reading fails, and it can return null if the file has no duration entry.
     */
    public String getVideoDuration(File vidFile) {
        String durationStr = "";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(vidFile.getPath());
            // Get duration in milliseconds
            durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {
            // The finally block still runs, so the retriever is released on this path too.
            return durationStr;
        } finally {
            try {
                // Any error from release is swallowed so it cannot replace the result being
                // returned.
                retriever.release();
            } catch (Exception e) {
            }
        }
        return durationStr;
    }

    /**
     * Copies the player position in milliseconds into the seek bar, whose max is the duration in
     * milliseconds. It reposts itself one second later only while the video is playing, so the
     * updates stop on pause.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (seekBar != null) {
                seekBar.setProgress(videoView.getCurrentPosition());
            }
            if (videoView.isPlaying()) {
                // Posted through the seek bar's handler, so it runs on the UI thread that owns
                // both views.
                seekBar.postDelayed(progressRunnable, 1000);
            }
        }
    };

    /**
     * The current epoch milliseconds keep default names distinct between runs, for example
     * "VIDEO_SPLIT_1700000000000".
     */
    public String generateOutputName() {
        return "VIDEO_SPLIT_" + System.currentTimeMillis();
    }

    /**
     * Shows a bottom sheet in which the output name can be replaced. Cancel closes it without
     * changes, and Save applies the typed name.
     */
    public void showRenameDialog() {
        View viewtext = LayoutInflater.from(this).inflate(R.layout.bottom_text_rename_dialog, null);
        final BottomSheetDialog bottomSheetDialogedit = new BottomSheetDialog(this,R.style.BottomSheetDialogTheme);
        bottomSheetDialogedit.setContentView(viewtext);

        EditText edRename = viewtext.findViewById(R.id.edRename);
        LinearLayout lcRename = viewtext.findViewById(R.id.lcancelRename);
        CardView lsRename = viewtext.findViewById(R.id.lSaveRename);
        lcRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetDialogedit != null && bottomSheetDialogedit.isShowing()) {
                    bottomSheetDialogedit.dismiss();
                }
            }
        });
        lsRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newName = edRename.getText().toString();
                // A blank or whitespace-only entry keeps the previous name. A non-blank entry is
                // stored untrimmed, so " clip " gives " clip .mp4".
                if (!newName.trim().isEmpty()) {
                    outputNameInput.setText(newName);
                }
                if (bottomSheetDialogedit != null && bottomSheetDialogedit.isShowing()) {
                    bottomSheetDialogedit.dismiss();
                }
            }
        });
        bottomSheetDialogedit.show();
    }

    /**
     * Binds views, loads the banner, creates the converter used by the split button, fills in a
     * default output name and starts the preview. onCreate must call it before any listener is
     * attached, because those listeners use these fields.
     */
    public void initViews() {
        videoView = findViewById(R.id.videoView);
        playButton = findViewById(R.id.ivPlay);
        backButton = findViewById(R.id.ivBack);
        seekBar = findViewById(R.id.seekBar);
        editNameButton = findViewById(R.id.ivEditName);
        outputNameInput = findViewById(R.id.txtOutputName);
        splitButton = findViewById(R.id.btnSplit);

        vSplitTwoOption = findViewById(R.id.ivVSplit_two);
        vSplitThreeOption = findViewById(R.id.ivVSplit_three);
        hSplitTwoOption = findViewById(R.id.ivHSplit_two);
        hSplitThreeOption = findViewById(R.id.ivHSplit_three);
        adManager = new AppHelper();

        bannerLayout = findViewById(R.id.frameBanner);
        adManager.loadBannerAd(this, bannerLayout);

        // Created here, so the split button only works after initViews has run.
        ffmpegRunner = new ConversionController(this);
        outputNameInput.setText(generateOutputName());

        // With no "iPath" extra, no video source is set, but start is still called.
        if (inputPath != null) {
            videoView.setVideoURI(Uri.parse(inputPath));
        }
        videoView.start();

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping keeps the preview running. Setting the seek bar max to the duration in
                // milliseconds makes progress match getCurrentPosition, and the first update is
                // scheduled one second out.
                mp.setLooping(true);
                seekBar.setMax(videoView.getDuration());
                seekBar.postDelayed(progressRunnable, 1000);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. Otherwise each update from progressRunnable would also
                // seek the video to where it already is.
                if (fromUser) {
                    videoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        // Moves playback to 1 ms each time the screen returns, before the framework's own resume
        // runs.
        videoView.seekTo(1);
        super.onResume();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Restarts from the player handed back on completion, so playback continues after reaching
        // the end.
        mediaPlayer.start();
    }
}
