/*
 * Previews a video, lets the user turn a preview image in quarter turns, and then hands a rotation
 * job to ConversionController. The rotation field and the image's rotation move together in steps
 * of 90 degrees between 0 and 360. On the rotate tap, the image's rotation is mapped to an FFmpeg
 * transpose filter, or to a plain re-encode with the audio copied when no quarter turn remains.
 * The output is an .mp4 named from the editable name field, written to an app-specific external
 * folder named after the app. A Runnable moves the playback slider once a second while the preview
 * plays.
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

import media.convert.task.ConversionController;
import app.editor.AppHelper;

import java.io.File;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class VideoRotateActivity extends AppCompatActivity {
    /**
     * Clockwise degrees applied to the preview image, kept in steps of 90 from 0 up to 360 by the
     * two rotate buttons.
     */
    public float rotation;
    public VideoView videoView;
    public String videoPath;
    public ImageView playButton, backButton, editNameButton;
    public SeekBar seekBar;
    /**
     * Filter chain chosen on each rotate tap from the preview image's rotation.
     */
    public String transposeFilter;
    public LinearLayout rotateButton, rotateClockButton, rotateAnticlockButton;
    public ConversionController videoConverter;
    public ImageView rotatedImage;
    public EditText outputNameInput;
    public FrameLayout frameBanner;
    public AppHelper bannerAd;

    /**
     * Time of the last accepted rotate tap, in SystemClock.elapsedRealtime milliseconds.
     */
    public long lastClickTime = 0;
    /**
     * Moves the playback slider to the player position in milliseconds, the unit set as its
     * maximum in onPrepared.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            if (VideoRotateActivity.this.seekBar != null) {
                VideoRotateActivity.this.seekBar.setProgress(VideoRotateActivity.this.videoView.getCurrentPosition());
            }
            if (VideoRotateActivity.this.videoView.isPlaying()) {
                // It reschedules only while playing, so a pause ends the loop until the play
                // button calls run again.
                VideoRotateActivity.this.seekBar.postDelayed(VideoRotateActivity.this.progressUpdater, 1000L);
            }
        }
    };
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_rotate);
        this.videoPath = getIntent().getStringExtra("iPath");
        // initViews must run first, because the listeners below are attached to the views it looks
        // up.
        initViews();

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                VideoRotateActivity.this.finish();
            }
        });

        this.playButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // While playing, a tap pauses and shows the play icon; otherwise it starts
                // playback, shows the pause icon and restarts the progress loop.
                if (VideoRotateActivity.this.videoView.isPlaying()) {
                    VideoRotateActivity.this.playButton.setImageDrawable(VideoRotateActivity.this.getResources().getDrawable(R.drawable.ic_play));
                    VideoRotateActivity.this.videoView.pause();
                    return;
                }
                VideoRotateActivity.this.playButton.setImageDrawable(VideoRotateActivity.this.getResources().getDrawable(R.drawable.iv_pause_white));
                VideoRotateActivity.this.videoView.start();
                VideoRotateActivity.this.progressUpdater.run();
            }
        });

        this.editNameButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                VideoRotateActivity.this.showRenameDialog();
            }
        });

        this.rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // Pausing before the job also stops the progress loop.
                videoView.pause();
                // Without a quarter-turn rotation the video is re-encoded unrotated
                boolean unrotated = true;
                // Exact float comparison holds because the rotation only changes by whole
                // 90-degree steps from 0.
                if (rotatedImage.getRotation() == 90.0f) {
                    unrotated = false;
                    // In FFmpeg, transpose=1 turns the frames 90 degrees clockwise, matching the
                    // preview.
                    transposeFilter = "transpose=1";
                } else if (rotatedImage.getRotation() == 180.0f) {
                    unrotated = false;
                    // Two counter-clockwise quarter turns give the half turn.
                    transposeFilter = "transpose=2,transpose=2";
                } else if (rotatedImage.getRotation() == 270.0f) {
                    unrotated = false;
                    // Three clockwise quarter turns equal one counter-clockwise turn, which is
                    // transpose=2.
                    transposeFilter = "transpose=2";
                } else {
                    // Rotations 0 and 360 reach this branch, e.g. four clockwise taps take 270 to
                    // 360, and the job then runs without a filter.
                    transposeFilter = "transpose=1";
                }

                // The app-specific external directory named after the app string is created on
                // first use.
                File archiveFolder = new File(getExternalFilesDir(VideoRotateActivity.this.getApplicationContext().getResources().getString(R.string.app_name)).toString());
                if (!archiveFolder.exists()) {
                    archiveFolder.mkdirs();
                }

                File file = new File(archiveFolder, outputNameInput.getText().toString() + ".mp4");
                String outPut = file.getAbsolutePath();

                // A missing or unreadable duration becomes "0", so parseFloat gets a number.
                String duration = getVideoDuration(new File(videoPath));
                float dur = Float.parseFloat(duration);
                if (unrotated) {
                    // With no turn, the audio stream is copied and the video is re-encoded at
                    // 8000k without a filter.
                    String[] command = new String[]{"-i", videoConverter.exportVideo(videoPath), "-c:a", "copy", "-b:v", "8000k", outPut};
                    VideoRotateActivity.this.videoConverter.execute(command, "Rotate", dur, outPut);
                } else {
                    // The turned case sets only the video filter and bitrate, then passes the
                    // "Rotate" label, the duration in milliseconds and the output path.
                    String[] command = new String[]{"-i", videoConverter.exportVideo(videoPath), "-vf", transposeFilter, "-b:v", "8000k", outPut};
                    VideoRotateActivity.this.videoConverter.execute(command, "Rotate", dur, outPut);
                }
            }
        });
        this.rotateClockButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // At 270 the guard still allows one more step, so the highest value reached is
                // 360.
                if (rotation < 360.0f) {
                    rotation += 90.0f;
                    rotatedImage.setRotation(rotation);
                }
            }
        });
        this.rotateAnticlockButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // The lower bound is 0: one tap from 90 reaches 0, and further taps do nothing.
                if (rotation > 0.0f) {
                    rotation -= 90.0f;
                    rotatedImage.setRotation(rotation);
                }
            }
        });
    }

    /**
     * Returns the duration in milliseconds as text, or "0" when the file or its duration cannot
     * be read.
     */
    public String getVideoDuration(File file) {
        // Starts empty so that a failed read or a null metadata value both end in the "0"
        // fallback.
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
        // For example, "VIDEO_ROTATE_" followed by the current epoch milliseconds.
        return "VIDEO_ROTATE_" + System.currentTimeMillis();
    }
    public void showRenameDialog() {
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
            // Blank input keeps the current name; a non-blank one replaces it untrimmed and
            // becomes the output file name.
            if (!newName.trim().isEmpty()) {
                outputNameInput.setText(newName);
            }

            if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
                bottomSheetDialogEdit.dismiss();
            }
        });

        bottomSheetDialogEdit.show();
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    public void initViews() {
        this.videoView = findViewById(R.id.videoView);
        this.playButton = findViewById(R.id.ivPlay);
        this.backButton = findViewById(R.id.ivBack);
        this.seekBar = findViewById(R.id.seekBar);
        LinearLayout cancelButton = findViewById(R.id.btnCancel);
        // The cancel button leaves the screen without starting a job.
        cancelButton.setOnClickListener(view -> finish());
        editNameButton = findViewById(R.id.ivEditName);
        rotateButton = findViewById(R.id.btnRotate);
        outputNameInput = findViewById(R.id.txtOutputName);
        rotateClockButton = findViewById(R.id.lRotateClock);
        rotateAnticlockButton = findViewById(R.id.lRotateAnticlock);
        rotatedImage = findViewById(R.id.ivImageView);

        // The controller created here supplies the input path and runs the job on the rotate tap.
        videoConverter = new ConversionController(this);
        // A default name lets rotation run without opening the rename dialog.
        outputNameInput.setText(createDefaultFileName());

        frameBanner = findViewById(R.id.frameBanner);
        bannerAd = new AppHelper();
        bannerAd.loadBannerAd(this, frameBanner);

        // Without a path the player gets no source, though start is still requested.
        if (this.videoPath != null) {
            this.videoView.setVideoURI(Uri.parse(this.videoPath));
        }
        this.videoView.start();

        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override // android.media.MediaPlayer.OnPreparedListener
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Looping keeps the preview running, and the slider maximum is the duration in
                // milliseconds so that user drags map to seekTo.
                mediaPlayer.setLooping(true);
                VideoRotateActivity.this.seekBar.setMax(VideoRotateActivity.this.videoView.getDuration());
                VideoRotateActivity.this.seekBar.postDelayed(VideoRotateActivity.this.progressUpdater, 1000L);
            }
        });

        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    VideoRotateActivity.this.videoView.seekTo(progress);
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
    public void onResume() {
        // Each resume moves playback to 1 ms, near the start of the video.
        this.videoView.seekTo(1);
        super.onResume();
    }
}
