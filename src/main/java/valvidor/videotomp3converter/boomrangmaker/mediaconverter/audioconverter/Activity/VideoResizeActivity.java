/*
 * Lets the user preview a video, pick a new width and height with two sliders, name the output and
 * hand a scaling job to ConversionController. onCreate reads the source dimensions from metadata,
 * builds the views, seeds the size sliders and labels from those dimensions, then wires the
 * buttons. When the resize button is tapped, the size labels, not the sliders, feed the scale
 * filter. The output is written as an .mp4 into an app-specific external folder named after the
 * app. A Runnable shared with the preview player moves the playback slider once a second while the
 * video plays.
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
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import media.convert.task.ConversionController;
import app.editor.AppHelper;

import java.io.File;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class VideoResizeActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    public VideoView videoView;
    public ImageView playButton;
    public ImageView backButton;
    public SeekBar seekBar;
    /**
     * Source path from the "iPath" intent extra; it is read for metadata, given to the preview
     * player and used as the conversion input.
     */
    public String videoPath;
    /**
     * Source dimensions kept as the metadata strings; they seed the size labels and become the
     * slider maxima, so dragging can only keep or shrink each side.
     */
    public String videoWidth, videoHeight;

    public ConversionController videoConverter;
    public SeekBar widthSeekBar, heightSeekBar;
    public TextView widthText, heightText;
    public LinearLayout resizeButton;
    public ImageView editNameButton;
    public EditText outputNameInput;
    /**
     * Time of the last accepted resize tap, in SystemClock.elapsedRealtime milliseconds; 0 lets
     * the first tap through.
     */
    public long lastClickTime = 0;
    public FrameLayout frameBanner;
    public AppHelper bannerAd;

    /**
     * Moves the playback slider to the player's position in milliseconds, matching the slider
     * maximum set in onPrepared.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            if (VideoResizeActivity.this.seekBar != null) {
                VideoResizeActivity.this.seekBar.setProgress(VideoResizeActivity.this.videoView.getCurrentPosition());
            }
            if (VideoResizeActivity.this.videoView.isPlaying()) {
                // It reschedules itself only while playing, so a pause ends the loop; the play
                // button restarts it by calling run directly.
                VideoResizeActivity.this.seekBar.postDelayed(VideoResizeActivity.this.progressUpdater, 1000L);
            }
        }
    };
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_resize);
        this.videoPath = getIntent().getStringExtra("iPath");
        // Dimensions are read here, before initViews, because setupSizeControls needs them once
        // the views exist.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        videoHeight =  retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        videoWidth =  retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        // Release failures are swallowed so a metadata cleanup problem cannot stop the screen from
        // opening.
        try {
            retriever.release();
        } catch (Exception e) {
        }
        // The views must be looked up before the listeners below and setupSizeControls touch them.
        initViews();

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                VideoResizeActivity.this.finish();
            }
        });

        setupSizeControls();

        this.playButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // The icon shows the next action: while playing, tapping pauses and shows the play
                // icon; otherwise it starts and shows the pause icon.
                if (VideoResizeActivity.this.videoView.isPlaying()) {
                    VideoResizeActivity.this.playButton.setImageDrawable(VideoResizeActivity.this.getResources().getDrawable(R.drawable.ic_play));
                    VideoResizeActivity.this.videoView.pause();
                    return;
                }
                VideoResizeActivity.this.playButton.setImageDrawable(VideoResizeActivity.this.getResources().getDrawable(R.drawable.iv_pause_white));
                VideoResizeActivity.this.videoView.start();
                // Runs the updater at once so the slider catches up and the once-a-second loop
                // starts again after a pause.
                VideoResizeActivity.this.progressUpdater.run();
            }
        });

        this.editNameButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                VideoResizeActivity.this.showRenameDialog();
            }
        });

        widthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags update the label, so the programmatic setProgress in
                // setupSizeControls leaves the metadata text alone. The resize command reads the
                // label, not the slider, so it holds an even size of at least 2 the encoder takes.
                if (fromUser){
                    // Worked example: a drag to 1079 shows 1078, a drag to 1 gives 0, and Math.max
                    // raises it to 2.
                    widthText.setText(String.valueOf(Math.max(2, progress / 2 * 2)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        heightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser){
                    // Same even rounding as the width label, e.g. 721 becomes 720 and 0 becomes 2.
                    heightText.setText(String.valueOf(Math.max(2, progress / 2 * 2)));
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        this.resizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // Pausing also stops the progress loop, since it only reschedules while the video
                // plays.
                videoView.pause();
                String width = String.valueOf(widthText.getText());
                String height = String.valueOf(heightText.getText());


                // Output goes to an app-specific external directory named after the app string;
                // mkdirs creates it on first use.
                File archiveFolder = new File(getExternalFilesDir(VideoResizeActivity.this.getApplicationContext().getResources().getString(R.string.app_name)).toString());
                if (!archiveFolder.exists()) {
                    archiveFolder.mkdirs();
                }

                String outputName = outputNameInput.getText().toString();
                // The name field is used as typed, so a saved name of " clip " gives " clip .mp4".
                File file = new File(archiveFolder, outputName + ".mp4");
                String outPut = file.getAbsolutePath();

                File videoFile = new File(videoPath);
                // getVideoDuration falls back to "0", so parseFloat always receives a number here.
                String duration = getVideoDuration(videoFile);
                float dur = Float.parseFloat(duration);

                // FFmpeg-style arguments: with labels 1280 and 720 the filter is "scale=1280:720"
                // and the video bitrate is fixed at 8000k; the input argument is whatever
                // exportVideo returns for the source path.
                String[] command = new String[]{"-i", VideoResizeActivity.this.videoConverter.exportVideo(videoPath), "-vf", "scale=" + width + ":" + height, "-b:v", "8000k", outPut};
                // Passes the job label, the source duration in milliseconds and the output path
                // along with the arguments.
                VideoResizeActivity.this.videoConverter.execute(command, "Resize", dur, outPut);
            }
        });

    }
    public void setupSizeControls() {
        // Labels start at the exact source size, which the resize command uses untouched if the
        // user never drags.
        widthText.setText(videoWidth);
        heightText.setText(videoHeight);
        // Each slider ranges from 0 to the source size and starts at full size.
        widthSeekBar.setMax(Integer.valueOf(videoWidth));
        heightSeekBar.setMax(Integer.valueOf(videoHeight));
        widthSeekBar.setProgress(Integer.valueOf(videoWidth));
        heightSeekBar.setProgress(Integer.valueOf(videoHeight));
    }
    /**
     * Returns the duration in milliseconds as text, or "0" when the file or its duration cannot
     * be read.
     */
    public String getVideoDuration(File file) {
        // Starts empty so that a failed read or a null metadata value both end in the "0" fallback
        // below.
        String duration = "";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
        return duration == null || duration.isEmpty() ? "0" : duration;
    }

    public String createDefaultFileName() {
        // For example, "VIDEO_RESIZE_" followed by the current epoch milliseconds.
        return "VIDEO_RESIZE_" + System.currentTimeMillis();
    }
    public void showRenameDialog() {
        // Builds a bottom sheet whose save action writes into outputNameInput, the field the
        // resize tap reads.
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.bottom_text_rename_dialog, null);
        final BottomSheetDialog bottomSheetDialogEdit = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);

        bottomSheetDialogEdit.setContentView(dialogView);
        final EditText edRename = dialogView.findViewById(R.id.edRename);
        LinearLayout lcancelRename = dialogView.findViewById(R.id.lcancelRename);
        CardView lSaveRename = dialogView.findViewById(R.id.lSaveRename);

        lcancelRename.setOnClickListener(view -> {
            if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
                bottomSheetDialogEdit.dismiss();
            }
        });

        lSaveRename.setOnClickListener(view -> {
            String newName = edRename.getText().toString();
            // A blank or whitespace-only entry keeps the current name; a non-blank one is stored
            // without trimming.
            if (!newName.trim().isEmpty()) {
                outputNameInput.setText(newName);
            }

            if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
                bottomSheetDialogEdit.dismiss();
            }
        });

        bottomSheetDialogEdit.show();
    }

    public void initViews() {
        this.videoView = findViewById(R.id.videoView);
        this.playButton = findViewById(R.id.ivPlay);
        this.backButton = findViewById(R.id.ivBack);
        this.seekBar = findViewById(R.id.seekBar);
        widthSeekBar = findViewById(R.id.seekWidth);
        heightSeekBar = findViewById(R.id.seekHeight);
        frameBanner = findViewById(R.id.frameBanner);
        // Loads a banner ad into the frame reserved in the layout.
        bannerAd = new AppHelper();
        bannerAd.loadBannerAd(this, frameBanner);
        editNameButton = findViewById(R.id.ivEditName);
        resizeButton = findViewById(R.id.btnResize);
        outputNameInput = findViewById(R.id.txtOutputName);
        widthText = findViewById(R.id.txtWidth);
        heightText = findViewById(R.id.txtHeight);
        ImageView thumbnailImageView = findViewById(R.id.ivImageView);

        // The controller is created here and later used by the resize tap for both the input path
        // and the job.
        videoConverter = new ConversionController(this);
        // A default name is filled in so resizing works without opening the rename dialog.
        outputNameInput.setText(createDefaultFileName());

        // With no path the player gets no source; start below is still called.
        if (this.videoPath != null) {
            this.videoView.setVideoURI(Uri.parse(this.videoPath));
        }
        // Playback is requested before preparation; VideoView begins once the source is prepared.
        this.videoView.start();

        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override // android.media.MediaPlayer.OnPreparedListener
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Looping keeps the preview running, and the slider maximum becomes the duration
                // in milliseconds, so slider progress maps straight to seekTo positions.
                mediaPlayer.setLooping(true);
                VideoResizeActivity.this.seekBar.setMax(VideoResizeActivity.this.videoView.getDuration());
                VideoResizeActivity.this.seekBar.postDelayed(VideoResizeActivity.this.progressUpdater, 1000L);
            }
        });

        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only user drags seek, so the updater's own setProgress calls do not move the
                    // player.
                    VideoResizeActivity.this.videoView.seekTo(progress);
                }
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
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
        // Each resume moves playback to 1 ms, near the start of the video.
        this.videoView.seekTo(1);
        super.onResume();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Starting the finished player again plays the video from the beginning.
        mediaPlayer.start();
    }
}
