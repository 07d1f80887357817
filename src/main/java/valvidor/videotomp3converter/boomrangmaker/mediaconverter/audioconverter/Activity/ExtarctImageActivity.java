/*
 * Plays a chosen video in a looping preview with a seek bar, lets the user rename the output, and
 * on request extracts one JPEG per second of video into a named folder. The input path arrives as
 * the iPath intent extra and is read before initViews, which uses it to set the video URI. A
 * one-second Runnable keeps the seek bar in step with playback and reschedules itself only while
 * the video plays. Extraction passes a command array, the tag Extract, the duration in ms and the
 * output folder to ConversionController.execute.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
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

public class ExtarctImageActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    /**
     * Created in initViews with this activity; inputPath also goes through its exportVideo before
     * being placed in the command.
     */
    public ConversionController conversionController;
    public VideoView videoView;
    public ImageView playButton, backButton, editNameButton;
    public LinearLayout extractButton;
    public SeekBar seekBar;
    public EditText outputNameEdit;
    public FrameLayout bannerFrame;
    public AppHelper appHelper;

    public String inputPath;
    /**
     * Elapsed-realtime timestamp of the last accepted extract tap, used for the one-second
     * debounce.
     */
    public long lastClickTime = 0;
    /**
     * Copies the player position in ms into the seek bar, whose max is set to the video duration
     * in onPrepared. It reschedules only while playing, so a pause ends the loop, and the play
     * button restarts it by calling run directly.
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

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extarct_image);

        // Must come before initViews, which reads inputPath; a missing extra leaves it null, and
        // the player then gets no URI.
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
                    progressUpdater.run();
                }
            }
        });

        editNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog();
            }
        });

        extractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                long minTapInterval = 1000; // 1 sec
                // elapsedRealtime does not follow wall-clock changes; with taps at 5000 ms and
                // 5600 ms, the second is dropped and lastClickTime stays 5000.
                if (SystemClock.elapsedRealtime() - lastClickTime < minTapInterval) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Pausing also stops progressUpdater from rescheduling itself.
                videoView.pause();

                // Frames go under the app's external files directory in <app_name>/FRAME, and
                // mkdirs creates both levels when missing.
                File videoDirectory = new File(
                        getExternalFilesDir(getApplicationContext().
                                getResources().getString(R.string.app_name) + "/" + "FRAME")
                                .toString());
                if (!videoDirectory.exists()) {
                    videoDirectory.mkdirs();
                }

                // The folder takes the output name, by default EXTRACT_<ms> from defaultOutputName,
                // or the name chosen in the rename dialog.
                File framesFolder = new File(videoDirectory, outputNameEdit.getText().toString());
                if (!framesFolder.exists()) {
                    framesFolder.mkdirs();
                }
                // The %03d placeholder stays unformatted in the path, left for the command to
                // number each image.
                File framePattern = new File(framesFolder, "IMG_%03d.jpg");


                // getVideoDuration returns "0" instead of null or empty, so parseFloat always gets
                // a non-empty string; a duration of "12500" becomes 12500.0f.
                String durationRaw = getVideoDuration(new File(inputPath));
                float dur = Float.parseFloat(durationRaw);

                // One frame per second, saved as numbered JPEG images (the fps filter: an output
                // rate "-r 1/1" would also write duplicated frames around the start)
                conversionController.execute(new String[]{"-i", conversionController.exportVideo(inputPath), "-vf", "fps=1", "-q:v", "2", framePattern.getAbsolutePath()}
                        , "Extract", dur, framesFolder.getAbsolutePath());
            }
        });

    }

    /**
     * Returns the duration in ms as text, or "0" if the retriever throws or has no duration.
     */
    public String getVideoDuration(File videoFile) {

        String duration = "";
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        try {
            // A failure in setDataSource or extractMetadata is swallowed, which leaves duration
            // empty and makes the method return "0".
            metaRetriever.setDataSource(videoFile.getPath());
            duration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        } catch (Exception e) {

        } finally {
            // release has its own try, so a failure while releasing cannot replace the value
            // returned below.
            try {
                metaRetriever.release();
            } catch (Exception e) {
            }
        }

        return duration == null || duration.isEmpty() ? "0" : duration;
    }

    public void showRenameDialog() {
        View viewText = LayoutInflater.from(this).inflate(R.layout.bottom_text_rename_dialog, null);
        BottomSheetDialog bottomSheetDialogEdit = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        bottomSheetDialogEdit.setContentView(viewText);
        final EditText edRename = viewText.findViewById(R.id.edRename);
        LinearLayout lcancelRename = viewText.findViewById(R.id.lcancelRename);
        CardView lSaveRename = viewText.findViewById(R.id.lSaveRename);

        lcancelRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
                    bottomSheetDialogEdit.dismiss();
                }
            }
        });

        lSaveRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String renameValue = edRename.getText().toString();
                // A blank or whitespace-only entry keeps the current name; a non-blank one is
                // stored untrimmed, so leading or trailing spaces become part of the folder name.
                if (!renameValue.trim().isEmpty()) {
                    outputNameEdit.setText(renameValue);
                }
                if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
                    bottomSheetDialogEdit.dismiss();
                }
            }
        });
        bottomSheetDialogEdit.show();

    }

    public void initViews() {
        videoView = findViewById(R.id.videoView);
        playButton = findViewById(R.id.ivPlay);
        backButton = findViewById(R.id.ivBack);
        seekBar = findViewById(R.id.seekBar);
        appHelper = new AppHelper();
        bannerFrame = findViewById(R.id.frameBanner);
        appHelper.loadBannerAd(this, bannerFrame);
        editNameButton = findViewById(R.id.ivEditName);
        extractButton = findViewById(R.id.btnExtact);
        outputNameEdit = findViewById(R.id.txtOutputName);

        ImageView imageView = findViewById(R.id.ivImageView);

        conversionController = new ConversionController(ExtarctImageActivity.this);

        // Each activity start gets a fresh timestamped name, so separate visits write to separate
        // folders unless the user renames them alike.
        outputNameEdit.setText(defaultOutputName());

        if (inputPath != null) {
            videoView.setVideoURI(Uri.parse(inputPath));
        }
        videoView.start();

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
                // Seek bar units are ms: max equals the duration, so progress maps directly onto
                // seekTo positions.
                seekBar.setMax(videoView.getDuration());
                // The first update is scheduled only once the player is prepared and its duration
                // is known.
                seekBar.postDelayed(progressUpdater, 1000);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; without this check, the setProgress calls from
                // progressUpdater would seek the video every second.
                if (fromUser)
                    videoView.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * The default name of the frames folder: EXTRACT_<ms>.
     */
    public String defaultOutputName() {
        return "EXTRACT" + "_" + System.currentTimeMillis();

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        Log.v("@imageviewactivity", "Onresumellalllalalalalalallalalalalalalalalalalalalalalallalal");
        Log.v("resume", "videoplayer");
        // Each resume moves the player to 1 ms, so the preview restarts near the beginning when
        // the screen returns.
        videoView.seekTo(1);
        super.onResume();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
