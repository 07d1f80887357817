/*
 * Previews a video passed in by path, lets the user pick an audio format, bitrate and sample rate
 * from three toggled lists, rename the output, and then starts an audio export through
 * ConversionController. onCreate reads the path, bindViews wires the views and starts the looping
 * preview, and setupRecyclerViews fills the lists. Choices come back through the
 * OptionSelectListener callbacks, which write them into the format and bitrate text views, and the
 * convert handler reads the current selections back from those text views. The seek bar and
 * progressUpdater share the playback position in milliseconds, polled once a second while the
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;
import app.media.adapters.BitrateAdapter;
import app.media.adapters.FormatAdapter;
import app.media.adapters.FrequencyAdapter;
import media.convert.task.ConversionController;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.listener.OptionSelectListener;
import app.editor.AppHelper;

import java.io.File;

/**
 * The three text views act as the current selections, so whatever text they hold at convert time
 * becomes the extension, bitrate and sample rate.
 */
public class VideoToAudioActivity extends AppCompatActivity implements OptionSelectListener {

    public VideoView videoView;
    public ImageView playButton;
    public ImageView backButton;
    public SeekBar seekBar;

    public TextView formatText, bitrateText, frequencyText;
    public ImageView formatButton, bitrateButton, frequencyButton;
    public CardView formatCard, bitrateCard, frequencyCard;
    public LinearLayout convertButton;
    public AppHelper bannerAdLoader;
    public FrameLayout bannerFrame;

    public RecyclerView formatRecycler, bitrateRecycler, frequencyRecycler;

    public FormatAdapter formatAdapter;
    public BitrateAdapter bitrateAdapter;
    public FrequencyAdapter frequencyAdapter;

    public ConversionController audioConverter;
    public String selectedFormat = "mp3";
    public String videoPath;
    public EditText outputNameInput;
    public ImageView renameButton;
    /**
     * Starts at 0, so the first convert tap always passes the one-second guard.
     */
    public long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_to_audio);
        // Must be read before bindViews, which hands this path to the preview; it stays null if
        // the extra is missing.
        videoPath = getIntent().getStringExtra("iPath");

        bindViews();
        // Runs after bindViews because the adapters receive the bound text views and the recyclers
        // must already exist.
        setupRecyclerViews();

        //set button click listener
        formatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (formatCard.getVisibility() == View.VISIBLE) {
                    formatCard.setVisibility(View.GONE);
                } else {
                    formatCard.setVisibility(View.VISIBLE);

                }
            }
        });

        bitrateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitrateCard.getVisibility() == View.VISIBLE) {
                    bitrateCard.setVisibility(View.GONE);
                } else {
                    bitrateCard.setVisibility(View.VISIBLE);

                }
            }
        });


        frequencyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (frequencyCard.getVisibility() == View.VISIBLE) {
                    frequencyCard.setVisibility(View.GONE);
                } else {
                    frequencyCard.setVisibility(View.VISIBLE);
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // progressUpdater stops rescheduling itself once playback pauses, so starting
                // again must run it once to resume the seek bar polling.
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
        renameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog();
            }
        });

        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps less than 1000 ms after the last accepted one are ignored, so a double tap
                // cannot start two conversions.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                videoView.pause();
                // The output folder is an app-specific external directory named after the app name
                // string, created on first use.
                File outputDir = new File(VideoToAudioActivity.this.getExternalFilesDir(getApplicationContext().getResources().getString(R.string.app_name)).toString());
                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }
                // The format text is used directly as the file extension, for example "mp3" gives
                // "VIDEO_TO_AUDIO_<millis>.mp3".
                selectedFormat = formatText.getText().toString();
                String selBitrate = bitrateText.getText().toString();
                // Keeps only the digits and appends "k", so "128 kbps" becomes "128k".
                selBitrate = selBitrate.replaceAll("[^0-9]", "") + "k";
                String selFrequency = frequencyText.getText().toString();
                // Keeps only the digits, so "44100 Hz" becomes "44100", a plain rate in hertz.
                selFrequency = selFrequency.replaceAll("[^0-9]", "");
                File outputFile = new File(outputDir, outputNameInput.getText().toString() + "." + selectedFormat);
                String outPut = outputFile.getAbsolutePath();

                String durationStr = getVideoDuration(new File(videoPath));

                // The duration is a string holding milliseconds, read from the media metadata.
                // When the metadata can't be read, the preview's own length stands in.
                float durationMs = durationStr == null || durationStr.isEmpty() ? videoView.getDuration() : Float.parseFloat(durationStr);
                // "-y" overwrites an existing file with the same name, "-vn" drops the video
                // stream and "-ac 2" forces stereo output. The container follows the extension.
                String[] complexCommand = {"-y", "-i", audioConverter.exportVideo(videoPath), "-vn", "-ar", selFrequency, "-ac", "2", "-b:a", selBitrate, outPut};
                audioConverter.execute(complexCommand, "Audio", durationMs, outPut);

            }

        });
    }

    /**
     * Back simply closes the screen, the same as the back button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    public void setupRecyclerViews() {
        // Each adapter gets its option array, the text view that shows the current choice, and
        // this activity as the selection listener.
        formatAdapter = new FormatAdapter(VideoToAudioActivity.this, formats, formatText, this);
        formatRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        formatRecycler.setAdapter(formatAdapter);

        bitrateAdapter = new BitrateAdapter(VideoToAudioActivity.this, bitrates, bitrateText, this);
        bitrateRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        bitrateRecycler.setAdapter(bitrateAdapter);

        frequencyAdapter = new FrequencyAdapter(VideoToAudioActivity.this, frequencies, frequencyText, this);
        frequencyRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        frequencyRecycler.setAdapter(frequencyAdapter);

    }

    /**
     * Returns the duration metadata as a string of milliseconds, or the empty string when reading
     * the file throws; callers must handle both empty and null.
     */
    public String getVideoDuration(File vPath) {
        String duration = "";
        try {
            MediaMetadataRetriever mediadata = new MediaMetadataRetriever();
            mediadata.setDataSource(vPath.getPath());
            String millis = mediadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            mediadata.release();
            duration = millis;
        } catch (Exception e) {
            // unreadable source: fall back to an empty duration
        }
        return duration;
    }


    /**
     * Instance field initializers run when the activity is constructed, before onCreate, so these
     * arrays are ready for setupRecyclerViews even though they are declared further down.
     */
    public String[] formats = {"mp3", "wav", "flac", "m4a", "aac"};

    /**
     * Each entry must contain its number as digits, because the convert handler strips every
     * non-digit before appending "k".
     */
    public String[] bitrates = {"32 kbps", "64 kbps", "128 kbps", "192 kbps", "256 kbps", "320 kbps", "245 kbps", "190 kbps"};
    /**
     * Labels are reduced to their digits at convert time, so the number must be the rate in hertz.
     */
    public String[] frequencies = {"8000 Hz", "11025 Hz", "12000 Hz", "16000 Hz", "22050 Hz", "24000 Hz", "32000 Hz", "44100 Hz"};

    @Override
    public void onFormatSelected(String format) {
        formatText.setText(format);
        formatAdapter.refresh();
        formatCard.setVisibility(View.GONE);
    }

    @Override
    public void onBitrateSelected(String bitrate) {
        bitrateText.setText(bitrate);
        bitrateAdapter.refresh();
        bitrateCard.setVisibility(View.GONE);
    }

    /**
     * Uses the current time in milliseconds, so two names made within the same millisecond would
     * be equal.
     */
    public String createDefaultOutputName() {
        return "VIDEO_TO_AUDIO_" + System.currentTimeMillis();
    }
    /**
     * Shows a bottom sheet with its own text field; saving copies that text into the output name
     * field, and cancel leaves the name untouched.
     */
    public void showRenameDialog() {
        View viewText = LayoutInflater.from(this).inflate(R.layout.bottom_text_rename_dialog, null);
        final BottomSheetDialog bottomSheetDialogEdit = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        bottomSheetDialogEdit.setContentView(viewText);

        EditText edRename = viewText.findViewById(R.id.edRename);
        LinearLayout lcancelRename = viewText.findViewById(R.id.lcancelRename);
        CardView lSaveRename = viewText.findViewById(R.id.lSaveRename);


        lcancelRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) bottomSheetDialogEdit.dismiss();
            }
        });



        lSaveRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String rename = edRename.getText().toString();
                // A blank or whitespace-only entry is ignored and the previous name is kept, while
                // the sheet still closes.
                if (!rename.trim().isEmpty()) {
                    outputNameInput.setText(rename);
                }
                if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) bottomSheetDialogEdit.dismiss();
            }
        });

        bottomSheetDialogEdit.show();
    }
    /**
     * Besides finding views, this creates the converter, sets the default output name and starts
     * the preview, so it depends on videoPath already being set.
     */
    public void bindViews() {
        videoView = findViewById(R.id.videoView);
        playButton = findViewById(R.id.ivPlay);
        backButton = findViewById(R.id.ivBack);
        seekBar = findViewById(R.id.seekBar);
        formatText = findViewById(R.id.txtFormat);
        bitrateText = findViewById(R.id.txtBitrate);
        frequencyText = findViewById(R.id.txtFrequence);

        formatButton = findViewById(R.id.ivFormat);
        formatCard = findViewById(R.id.cardFormat);
        formatRecycler = findViewById(R.id.rvFormat);
        bitrateRecycler = findViewById(R.id.rvBitrate);
        frequencyRecycler = findViewById(R.id.rvFrequnce);
        bitrateCard = findViewById(R.id.cardBitrate);
        frequencyCard = findViewById(R.id.cardFrequnce);

        bitrateButton = findViewById(R.id.ivBitrate);
        frequencyButton = findViewById(R.id.ivFrequence);

        bannerFrame = findViewById(R.id.frameBanner);
        bannerAdLoader = new AppHelper();
        bannerAdLoader.loadBannerAd(this,bannerFrame);

        renameButton = findViewById(R.id.ivEditName);
        outputNameInput = findViewById(R.id.txtOutputName);
        convertButton = findViewById(R.id.btnConvert);

        audioConverter = new ConversionController(this);

        outputNameInput.setText(createDefaultOutputName());
        // Without a path the preview gets no source, but the rest of the screen is still set up.
        if (videoPath != null) {
            videoView.setVideoURI(Uri.parse(videoPath));
        }

        // start is called before the prepared listener is attached; the listener sets looping and
        // the seek bar range once the player is ready.
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                // The seek bar range equals the video length in milliseconds, so its progress
                // values can be passed straight to seekTo.
                seekBar.setMax(videoView.getDuration());
                // Update the progress bar every second
                seekBar.postDelayed(progressUpdater, 1000);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek the video; progress set by progressUpdater reports
                // fromUser as false and does not cause a seek.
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
    public void onResume() {
        // Each time the activity resumes, including the first time, the preview is moved to the 1
        // ms position.
        videoView.seekTo(1);
        super.onResume();
    }

    /**
     * Copies the current playback position into the seek bar and reposts itself every 1000 ms only
     * while the video is playing; after a pause the chain ends until the play button runs it
     * again.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (seekBar != null) {
                seekBar.setProgress(videoView.getCurrentPosition());
            }
            if (videoView.isPlaying()) {
                seekBar.postDelayed(progressUpdater, 1000);
            }
        }
    };

}
