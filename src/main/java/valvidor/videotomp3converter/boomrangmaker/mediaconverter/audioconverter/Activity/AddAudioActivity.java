/*
 * Previews the video named by the "iPath" extra in a looping VideoView and lets the user pick a
 * track from AudioListActivity, which then plays in its own looping MediaPlayer next to the video.
 * Two sliders set volume strings for the video's audio and the picked track, and the save handler
 * places them in an ffmpeg-style filter graph. The picked file, both volume strings and the output
 * name field are the state shared by the picker result, the sliders and the save button. Saving
 * passes the argument array, the output path and the length in milliseconds to
 * ConversionController.execute.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity;

import android.content.Intent;
import android.media.AudioManager;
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
import android.widget.Toast;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.editor.AppHelper;
import media.convert.task.ConversionController;

import java.io.File;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class AddAudioActivity extends AppCompatActivity {

    // Keeps the video seek bar in sync with playback while the video is playing
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (videoSeekBar != null) {
                videoSeekBar.setProgress(videoView.getCurrentPosition());
            }
            // The loop reschedules itself only while the video plays and stops once it is paused,
            // so the play button calls run directly to start it again. The seek bar's max is the
            // duration in ms, so position and progress share units.
            if (videoView.isPlaying()) {
                videoSeekBar.postDelayed(AddAudioActivity.this.progressUpdater, 1000);
            }
        }
    };
    public LinearLayout saveButton, progressLayout;
    public ImageView playButton;
    public ImageView editNameButton;
    public FrameLayout bannerLayout;
    public TextView selectAudioButton;
    public TextView newAudioNameText;
    /**
     * Null until a track is picked, and the save button won't export while it is null.
     */
    public File newAudioFile;
    public AppHelper adManager;
    public VideoView videoView;
    public SeekBar videoSeekBar;

    public SeekBar newAudioVolumeSeekBar, originalVolumeSeekBar;
    public EditText outputNameEdit;
    /**
     * onActivityResult matches this code to recognise the picker's reply.
     */
    public int selectAudioRequestCode = 1;
    /**
     * Volume factors are kept as text and inserted verbatim after volume= in the filter graph, so
     * "1.0" keeps a track at its source level.
     */
    public String originalVolume = "1.0";
    public String newAudioVolume = "1.0";
    /**
     * Time of the last accepted save tap, from SystemClock.elapsedRealtime, used by the one-second
     * guard.
     */
    public long lastClickTime = 0;
    /**
     * originalPlayer is the player the VideoView hands to onPrepared and is assigned only there.
     * newAudioPlayer plays the picked track and is rebuilt on each pick.
     */
    public MediaPlayer originalPlayer, newAudioPlayer;
    public String inputPath;
    public ConversionController converter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_audio);
        inputPath = getIntent().getStringExtra("iPath");
        initViews();
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and action follow the current playback state, and starting again
                // restarts the seek bar updates at once.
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
        selectAudioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AudioListActivity.class);
                intent.putExtra("from", "ADDAUDIO");
                startActivityForResult(intent, selectAudioRequestCode);
            }
        });
        originalVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user reach the player. The code's setProgress(1) calls in
                // onActivityResult pass fromUser false, which is why that method resets the
                // strings itself. A progress of 3 sets both channels to 3 and stores "3.0", which
                // becomes volume=3.0 in the export.
                if (fromUser) {
                    double d = progress;
                    originalPlayer.setVolume(progress, progress);
                    originalVolume = String.valueOf(d);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        newAudioVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Works like the original-track slider, but it drives newAudioPlayer, which exists
                // only after a track has been picked.
                if (fromUser) {
                    double d = progress;
                    newAudioPlayer.setVolume(progress, progress);
                    newAudioVolume = String.valueOf(d);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to mix in before a song is picked
                if (newAudioFile == null) {
                    Toast.makeText(AddAudioActivity.this, "Please select audio", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // Both previews are halted before the export is built.
                newAudioPlayer.stop();
                videoView.pause();
                // Output goes to an app-specific external folder named after the app_name string,
                // and the folder is created the first time it is missing.
                File directory = new File(getExternalFilesDir(getApplicationContext().getResources().getString(R.string.app_name)).toString());
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                // The file name is the output field's text plus ".mp4", which by default gives
                // ADD_AUDIO_ followed by the millisecond count.
                File mediaFile = new File(directory, outputNameEdit.getText().toString() + ".mp4");
                String outPut = mediaFile.getAbsolutePath();
                // This reads the metadata duration of the input video, not of the picked track,
                // and that length caps the output through -t.
                String audioDuration = getAudioDuration(new File(inputPath));
                // Milliseconds, divided by 1000 for -t below,
                // e.g. 12500 gives -t 12.5.
                // When the metadata can't be read, the preview's own length stands in.
                float durationMs = audioDuration == null || audioDuration.isEmpty() ? videoView.getDuration() : Float.parseFloat(audioDuration);
                // Mix the video's own audio with the selected audio, each at its chosen volume
                String[] commands = new String[]{"-i", converter.exportVideo(inputPath), "-i", newAudioFile.getAbsolutePath(), "-filter_complex", "[0:a]" + "volume=" + originalVolume + "[a0];" + "[1:a]" + "volume=" + newAudioVolume + "[a1];" + "[a1][a0]amix[a]", "-map", "0:v", "-map", "[a]", "-t", String.valueOf(durationMs / 1000.0f), "-crf", "23", "-b:v", "8000k", outPut, "-hide_banner"};
                // The tag "AddAudio" and the length in milliseconds go to the converter along with
                // the arguments and the output path.
                converter.execute(commands, "AddAudio", durationMs, outPut);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The duration is in milliseconds. Any exception while
     * reading yields an empty string.
     */
    public String getAudioDuration(File file) {
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(file.getPath());
            // extractMetadata can return null when the key is absent, and the save handler treats
            // null the same as the empty string.
            String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            mediaMetadataRetriever.release();
            return duration;
        } catch (Exception e) {
            return "";
        }
    }

    public String generateOutputName() {
        return "ADD_AUDIO_" + System.currentTimeMillis();
    }

    public void showRenameDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.bottom_text_rename_dialog, null);
        BottomSheetDialog bottomSheetDialogEdit = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        bottomSheetDialogEdit.setContentView(dialogView);
        EditText edRename = dialogView.findViewById(R.id.edRename);
        LinearLayout lcancelRename = dialogView.findViewById(R.id.lcancelRename);
        CardView lSaveRename = dialogView.findViewById(R.id.lSaveRename);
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
            public void onClick(View view) {
                String value = edRename.getText().toString();
                // A blank or whitespace-only entry keeps the current name. Any other text is used
                // as typed, without trimming.
                if (!value.trim().isEmpty()) outputNameEdit.setText(value);
                if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
                    bottomSheetDialogEdit.dismiss();
                }
            }
        });
        bottomSheetDialogEdit.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // AudioListActivity sets RESULT_OK together with "selPath".
        if (requestCode == selectAudioRequestCode && resultCode == RESULT_OK) {
            // The previous player is stopped and released before a new one is made, so only one
            // picked track plays at a time.
            if (newAudioPlayer != null) {
                newAudioPlayer.stop();
                newAudioPlayer.reset();
                newAudioPlayer.release();
            }
            try {
                // A null data intent or a missing "selPath" throws here or at new File, and the
                // catch only shows a toast.
                String selectedAudioPath = data.getStringExtra("selPath");
                selectAudioButton.setText("Changed Audio");
                progressLayout.setVisibility(View.VISIBLE);
                newAudioFile = new File(selectedAudioPath);
                newAudioNameText.setText(newAudioFile.getName());
                originalVolumeSeekBar.setProgress(1);
                newAudioVolumeSeekBar.setProgress(1);
                // The export reads the volumes, so they go back to 1 with the sliders.
                originalVolume = newAudioVolume = "1.0";
                // The video restarts along with the new track so the two are heard together.
                videoView.start();

                newAudioPlayer = new MediaPlayer();
                newAudioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                newAudioPlayer.setDataSource(newAudioFile.getAbsolutePath());
                // prepare runs synchronously, so a file the player can't open throws here and ends
                // in the toast.
                newAudioPlayer.prepare();
                newAudioPlayer.setLooping(true);
                newAudioPlayer.start();
            } catch (Exception ignored) {
                Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the picked track is paused here. It resumes in onRestart, which runs only after the
        // activity was stopped, so a pause without a stop leaves it silent.
        if (newAudioPlayer != null) {
            newAudioPlayer.pause();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (newAudioPlayer != null) {
            newAudioPlayer.start();
        }
    }

    public void initViews() {
        videoView = findViewById(R.id.videoView);
        playButton = findViewById(R.id.ivPlay);
        ImageView backButton = findViewById(R.id.ivBack);
        videoSeekBar = findViewById(R.id.seekBar);
        editNameButton = findViewById(R.id.ivEditName);
        newAudioNameText = findViewById(R.id.txtNewAudio);
        newAudioVolumeSeekBar = findViewById(R.id.prNewAudio);
        originalVolumeSeekBar = findViewById(R.id.prOriginalAudio);
        selectAudioButton = findViewById(R.id.txtSelectAudio);
        progressLayout = findViewById(R.id.lProgressBar);
        saveButton = findViewById(R.id.btnSave);
        outputNameEdit = findViewById(R.id.txtOutputName);
        // The converter and the generated default name are both in place before the save button
        // can be tapped.
        converter = new ConversionController(this);
        outputNameEdit.setText(generateOutputName());
        adManager = new AppHelper();
        bannerLayout = findViewById(R.id.frameBanner);
        adManager.loadBannerAd(this, bannerLayout);
        progressLayout.setVisibility(View.GONE);
        selectAudioButton.setText("Select Audio");
        // Without an "iPath" extra, no video source is set.
        if (inputPath != null) {
            videoView.setVideoURI(Uri.parse(inputPath));
        }
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // originalPlayer is assigned only here, so the original-volume slider depends on
                // the video having been prepared. The first seek bar update is posted one second
                // later.
                mp.setLooping(true);
                originalPlayer = mp;
                videoSeekBar.setMax(videoView.getDuration());
                videoSeekBar.postDelayed(progressUpdater, 1000);
            }
        });
        videoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Seeking only on user drags keeps progressUpdater's own setProgress calls from
                // feeding back into seekTo.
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
    public void onDestroy() {
        super.onDestroy();
        if (newAudioPlayer != null) {
            newAudioPlayer.stop();
        }
    }

    @Override
    public void onResume() {
        // Every resume, including the first, seeks to 1 ms, so coming back from the picker or the
        // background restarts the preview near its start.
        videoView.seekTo(1);
        super.onResume();
    }
}
