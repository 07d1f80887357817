/*
 * Loads the audio file named by the launching intent, shows its waveform with two markers that
 * bound a clip, plays the marked span, and writes it out in the chosen format and bitrate.
 * onCreate binds views and adapters, then loadAudioFile starts two background threads: one
 * prepares a MediaPlayer, and the other decodes a SoundFile and, on success, posts onSoundLoaded
 * to the main thread. Marker and waveform callbacks change the shared startPixel, endPixel,
 * scrollOffset and fling fields and then call updateDisplay, which redraws the waveform and places
 * the markers from those fields. playFrom and pausePlayback toggle playback while run() moves the
 * seek bar on its own thread; saveAudio encodes the marked span on another thread and then opens
 * SaveVideoActivity.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;

import app.media.adapters.BitrateAdapter;
import app.media.adapters.FormatAdapter;
import media.convert.task.ConversionController;
import app.editor.AppHelper;
import app.media.converter.audio.core.metadata.MetadataHelper;
import app.media.converter.audio.core.metadata.MetadataReader;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.listener.OptionSelectListener;
import app.media.converter.audio.core.sound.SoundFile;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Wave.MarkerView;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Wave.WaveformView;

/**
 * Acts as its own marker and waveform listener, as the Runnable that advances the seek bar during
 * playback, and as the option listener for the format and bitrate lists. The pixel fields are
 * waveform positions counted from the start of the audio; subtracting scrollOffset turns them into
 * on-screen x values.
 */
public class AudioCutActivity extends AppCompatActivity
        implements
        MarkerView.MarkerListener,
        WaveformView.WaveformListener, Runnable, OptionSelectListener {

    /**
     * Holds the loading dialog first, and is replaced by the saving spinner when saveAudio runs.
     */
    public ProgressDialog mProgressDialog;

    /**
     * Null until the decoding thread finishes; playFrom uses it for frame-to-byte offsets and
     * saveAudio writes the clip from it.
     */
    public SoundFile mSoundFile;
    public boolean isPlaying;

    /**
     * True while decoding runs; cancelling the loading dialog clears it, the progress listener
     * returns it to the decoder, and a false value after decoding finishes the activity.
     */
    public boolean isLoading;
    /**
     * Throttles progress-bar updates to at most one per 100 ms.
     */
    public long lastProgressTime;
    /**
     * Assigned on a background thread only after prepare succeeds, and set back to null by
     * releasePlayer; playFrom returns early while it is null.
     */
    public MediaPlayer mediaPlayer;
    public EditText outputNameEdit;
    /**
     * Last endPixel copied by syncRunnable; set to -1 whenever a sound is attached to the
     * waveform.
     */
    public int lastEndPixel;
    /**
     * Read from preferences on the player thread; when true, playFrom opens only the clip's byte
     * range instead of seeking in the whole file.
     */
    public boolean isFastSeekEnabled;
    public Handler handler;
    /**
     * True from a press or scroll start until release, fling or scroll end; while set,
     * setTargetOffset ignores requests and updateDisplay applies no scroll motion.
     */
    public boolean isTouching;
    /**
     * Set by the key-scroll marker callbacks; while set, onWaveformMeasured does not ease toward
     * targetOffset.
     */
    public boolean isMarkerDragging;
    public int lastStartPixel;
    /**
     * Clip start in waveform pixels; endPixel below is the clip end, and the drag handlers keep
     * both within 0..maxPixel.
     */
    public int startPixel;
    public int endPixel;
    public WaveformView waveformView;
    public MarkerView startMarker;
    public MarkerView endMarker;
    public boolean isReady = false;
    public float screenDensity;
    public boolean isStartMarkerVisible;
    public boolean isEndMarkerVisible;
    /**
     * Largest waveform pixel for the loaded sound, 0 until a sound is attached; every clamp in
     * this class uses it as the upper bound.
     */
    public int maxPixel;
    /**
     * Pixel shifts that line each marker graphic up with its position; computed from density in
     * setupViews.
     */
    public int startMarkerInset;
    public LinearLayout cutButton;
    public int endMarkerInset;

    /**
     * Measured waveform width, 0 until onWaveformMeasured runs; half of it is used to centre a
     * position on screen.
     */
    public int waveformWidth;
    public boolean isDirty = false;
    public File audioFile;

    public String fileExtension;
    public String title;
    public String artist;
    public String filePath;
    public ImageView backButton, editNameButton;
    public ImageView bitrateButton, formatButton;

    /**
     * Finger x at a marker press or scroll start; marker drags measure from it, and onScrollEnded
     * adds scrollOffset to it to find the tapped waveform pixel.
     */
    public float dragStartX;
    public int dragStartStartPixel;
    public int dragStartEndPixel;

    /**
     * Waveform pixel drawn at the left edge of the view.
     */
    public int scrollOffset;

    /**
     * Time of the last scroll start; onScrollEnded treats a gesture shorter than 300 ms as a tap.
     */
    public long touchTime;
    public int dragStartOffset;
    /**
     * Scroll speed left by a fling; updateDisplay moves by one thirtieth of it per call and cuts
     * it by 80 each time.
     */
    public int flingVelocity;
    /**
     * Scroll position that updateDisplay eases scrollOffset toward when no fling is active.
     */
    public int targetOffset;
    /**
     * Play range in milliseconds of the whole file, plus the offset of a fast-seek player whose
     * position 0 is startMs.
     */
    public int startMs, endPosition, playbackOffsetMs;
    public FormatAdapter formatAdapter;
    public BitrateAdapter bitrateAdapter;
    public TextView formatText, bitrateText;
    public RecyclerView formatList, bitrateList;
    public CardView formatCard, bitrateCard;
    public ImageView playButton;
    public SeekBar seekBar;
    public FrameLayout bannerLayout;
    // Ad
    public AppHelper bannerAd;
    /**
     * Labels for FormatAdapter; the chosen one becomes the output file extension in saveAudio.
     */
    public String[] formatNames = {
            "mp3",
            "wav",
            "flac",
            "m4a",
            "aac"
    };
    /**
     * Labels for BitrateAdapter; saveAudio keeps only the digits of the chosen label.
     */
    public String[] bitrateNames = {
            "32 kbps",
            "64 kbps",
            "128 kbps",
            "192 kbps",
            "256 kbps",
            "320 kbps",
            "245 kbps",
            "190 kbps"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_cut);
        Intent intent = getIntent();
        filePath = intent.getStringExtra("Path");
        String durationInMS = intent.getStringExtra("Duration");
        String display = intent.getStringExtra("display");

        // findViews runs before setupAdapters because the adapters are attached to lists found
        // there, and the handler is created before loadAudioFile because its threads post results
        // to it.
        findViews();
        setupAdapters();
        mediaPlayer = null;
        isPlaying = false;
        mSoundFile = null;
        isMarkerDragging = false;
        handler = new Handler();
        // The "Path" extra must be present, because loadAudioFile builds a File from it at once;
        // setupViews attaches the sound only if decoding has already finished, and otherwise
        // onSoundLoaded does it later.
        loadAudioFile();
        setupViews();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        editNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRenameDialog();

            }
        });
    }

    /**
     * Returns the extension including the dot, for example ".mp3", or "" for a name with no '.'.
     */
    public final String getExtension(String filename) {
        // The whole path is searched for the last dot, so "song.remix.mp3" gives ".mp3".
        int dot = filename.lastIndexOf('.');
        return dot < 0 ? "" : filename.substring(dot, filename.length());
    }

    /**
     * Reads title and artist for the window title, shows a cancelable progress dialog, then starts
     * the player-preparing and decoding threads, which run concurrently.
     */
    public void loadAudioFile() {
        File file = new File(filePath);
        audioFile = file;
        String mFilename = filePath;
        fileExtension = getExtension(mFilename);
        MetadataReader mMetadataReader = new MetadataReader(this, mFilename);

        title = mMetadataReader.title;
        artist = mMetadataReader.artist;

        String titleLabel = title;
        // With no artist the title is shown alone, otherwise as "title - artist".
        if (artist != null && artist.length() > 0) {
            titleLabel += " - " + artist;

        }
        setTitle(titleLabel);

        lastProgressTime = System.currentTimeMillis();
        isLoading = true;
        mProgressDialog = new ProgressDialog(AudioCutActivity.this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setTitle(R.string.progress_dialog_loading);
        // Cancelling clears isLoading, which the progress listener hands back to the decoder and
        // which makes the decoding thread finish the activity.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                isLoading = false;
            }
        });
        mProgressDialog.show();

        SoundFile.ProgressListener listener = new SoundFile.ProgressListener() {
            // Runs on the decoding thread; with the dialog's default maximum of 100, a fraction of
            // 0.42 shows as 42, at most once every 100 ms.
            public boolean reportProgress(double fractionComplete) {
                long now = System.currentTimeMillis();
                if (now - lastProgressTime > 100) {
                    mProgressDialog.setProgress(
                            (int) (mProgressDialog.getMax() * fractionComplete));
                    lastProgressTime = now;
                }
                // Once the dialog is cancelled, the decoder receives false on its next report.
                return isLoading;
            }
        };
        isFastSeekEnabled = false;
        // Prepares the player off the main thread; the field is set only after prepare returns, so
        // an IOException leaves mediaPlayer null and playback stays unavailable.
        new Thread() {
            public void run() {
                SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
                isFastSeekEnabled = MetadataHelper.readFastSeekEnabled(prefs);

                try {
                    MediaPlayer player = new MediaPlayer();
                    player.setDataSource(audioFile.getAbsolutePath());
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.prepare();
                    mediaPlayer = player;
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        public void run() {

                        }
                    });
                    return;
                }
            }
        }.start();

        new Thread() {
            public void run() {
                try {
                    mSoundFile = SoundFile.create(audioFile.getAbsolutePath(), listener);
                    // A null result means the file type was not recognised; the message names the
                    // last dot-separated part, so "clip.xyz" reports "xyz", and a name with no dot
                    // gets the no-extension message.
                    if (mSoundFile == null) {
                        mProgressDialog.dismiss();
                        String[] components = audioFile.getName().toLowerCase().split("\\.");
                        final String errorMessage;
                        if (components.length < 2) {
                            errorMessage = getResources().getString(R.string.no_extension_error);
                        } else {
                            errorMessage =
                                    getResources().getString(R.string.bad_extension_error) +
                                            " " + components[components.length - 1];

                        }
                        handler.post(new Runnable() {
                            public void run() {
                                Log.i("Ringdroid", errorMessage);
                            }
                        });
                        return;
                    }
                    mProgressDialog.dismiss();
                    // isLoading is false here only if the dialog was cancelled while decoding ran.
                    if (isLoading) {
                        handler.post(new Runnable() {
                            public void run() {
                                onSoundLoaded();
                            }
                        });
                    } else {
                        finish();
                    }
                } catch (final Exception e) {
                    mProgressDialog.dismiss();
                    e.printStackTrace();

                    handler.post(new Runnable() {
                        public void run() {
                            Log.i("Ringdroid", "Error Reading File");
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Puts the clip start at time zero; onSoundLoaded caps the end value computed here at
     * maxPixel.
     */
    public final void resetBounds() {

        startPixel = waveformView.secondsToPixels(0.0);

        endPixel = waveformView.secondsToPixels(maxPixel);
    }

    /**
     * Runs on the main thread once decoding succeeds; it attaches the sound, takes maxPixel from
     * the waveform and resets scroll and fling state before setting the clip bounds.
     */
    public void onSoundLoaded() {
        waveformView.setSoundFile(mSoundFile);
        waveformView.applyDensity(screenDensity);
        maxPixel = waveformView.maxPos();

        lastStartPixel = -1;
        lastEndPixel = -1;

        isTouching = false;
        scrollOffset = 0;
        targetOffset = 0;
        flingVelocity = 0;
        resetBounds();
        if (endPixel > maxPixel) {
            endPixel = maxPixel;
        }
        updateDisplay();
    }

    @SuppressLint("ResourceType")
    public final void updatePlayButton() {
        if (isPlaying) {
            playButton.setImageResource(R.drawable.iv_pause_black);

        } else {
            playButton.setImageResource(R.drawable.ic_play);
        }
    }

    /**
     * Copies the marker positions into the last-seen fields and reposts itself every 100 ms, so
     * once posted it keeps running until its callbacks are removed from the handler.
     */
    public Runnable syncRunnable = new Runnable() {
        public void run() {
            if (startPixel != lastStartPixel) {
                lastStartPixel = startPixel;
            }
            if (endPixel != lastEndPixel) {
                lastEndPixel = endPixel;
            }
            handler.postDelayed(syncRunnable, 100);
        }
    };

    public final void setupViews() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);
        screenDensity = metrics.density;
        // At density 2.0 the insets become 35 and 39 pixels.
        startMarkerInset = (int) (17.5 * screenDensity);
        endMarkerInset = (int) (19.5 * screenDensity);

        playButton = findViewById(R.id.ivPlay);
        {
            playButton.setOnClickListener(playClickListener);

        }
        updatePlayButton();

        waveformView = findViewById(R.id.waveform);
        waveformView.setListener(this);
        maxPixel = 0;
        lastStartPixel = -1;
        lastEndPixel = -1;
        {
            if (mSoundFile != null) {
                waveformView.setSoundFile(mSoundFile);
                waveformView.applyDensity(screenDensity);
                maxPixel = waveformView.maxPos();
            }
        }

        startMarker = findViewById(R.id.startmarker);
        startMarker.setListener(this);
        startMarker.setAlpha(1f);
        startMarker.setFocusable(true);
        startMarker.setFocusableInTouchMode(true);
        isStartMarkerVisible = true;

        endMarker = findViewById(R.id.endmarker);
        endMarker.setListener(this);
        endMarker.setAlpha(1f);
        endMarker.setFocusable(true);
        endMarker.setFocusableInTouchMode(true);
        isEndMarkerVisible = true;

        updateDisplay();
        // Playback is paused before saving so the player is not running while the clip is encoded.
        cutButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View sender) {
                // clicked cut button

                if (isPlaying) {
                    // if playback is active, stop
                    pausePlayback();
                }
                saveAudio(outputNameEdit.getText().toString());
            }
        });
    }

    /**
     * Starts playback from the clip start, or pauses when already playing, since playFrom acts as
     * a toggle.
     */
    public View.OnClickListener playClickListener = new View.OnClickListener() {
        public void onClick(View sender) {
            playFrom(startPixel);
        }
    };

    /**
     * For a name of "CUT_AUDIO_123" and extension "mp3" this gives
     * musicOutputDir/CUT_AUDIO_123.mp3; the folder is created if it is missing.
     */
    public final String buildOutputPath(String extension) {
        File outputDir = AppHelper.musicOutputDir;
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        File downloadFile = new File(outputDir, outputNameEdit.getText().toString() + "." + extension);
        String outPut = downloadFile.getAbsolutePath();
        return outPut;
    }

    /**
     * Synchronized with pausePlayback and updateDisplay; while playing it only pauses, and it does
     * nothing until the player thread has prepared mediaPlayer.
     */
    public synchronized void playFrom(int pos) {
        seekBar.setProgress(pos);
        if (isPlaying) {
            pausePlayback();
            return;
        }

        if (mediaPlayer == null) {
            // not initialized yet
            return;
        }

        try {
            {
                startMs = waveformView.pixelsToMillisecs(pos);
                // With startPixel 100 and endPixel 500, a start at pixel 50 plays up to pixel 100,
                // a start at 600 plays to maxPixel, and a start at 300 plays to 500.
                if (pos < startPixel) {
                    endPosition = waveformView.pixelsToMillisecs(startPixel);
                } else if (pos > endPixel) {
                    endPosition = waveformView.pixelsToMillisecs(maxPixel);
                } else {
                    endPosition = waveformView.pixelsToMillisecs(endPixel);
                }
                playbackOffsetMs = 0;
            }

            // Milliseconds are turned into frames and then into byte offsets so fast seek can open
            // just that byte range.
            int startFrame = waveformView.secondsToFrames(startMs * 0.001);
            int endFrame = waveformView.secondsToFrames(endPosition * 0.001);

            int startByte = mSoundFile.frameToByteOffset(startFrame);
            int endByte = mSoundFile.frameToByteOffset(endFrame);

            // Fast seek opens only the byte range of the clip, so the player's position 0 is
            // startMs. playbackOffsetMs records this, and the seekTo below is then skipped. If
            // that setup throws, the whole file is reopened and the offset stays 0.
            if (isFastSeekEnabled) {
                // A negative offset for either end skips fast seek and leaves the whole file open.
                if ((startByte >= 0) && (endByte >= 0)) {
                    try {
                        mediaPlayer.reset();
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        FileInputStream mFIS = new FileInputStream(audioFile.getAbsolutePath());
                        mediaPlayer.setDataSource(
                                mFIS.getFD(), startByte, endByte - startByte);
                        mFIS.close();
                        mediaPlayer.prepare();
                        playbackOffsetMs = startMs;
                    } catch (Exception e) {

                        mediaPlayer.reset();
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.setDataSource(audioFile.getAbsolutePath());
                        mediaPlayer.prepare();
                        playbackOffsetMs = 0;
                    }
                }
            }

            // The completion listener pauses, which resets the play button when the source runs
            // out.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public synchronized void onCompletion(MediaPlayer arg0) {
                    pausePlayback();
                }
            });

            isPlaying = true;

            // When fast seek opened from time zero the offset is also 0, so this seekTo(0) is
            // harmless.
            if (playbackOffsetMs == 0) {
                mediaPlayer.seekTo(startMs);
            }
            mediaPlayer.start();
            // Seek bar values use whole-file milliseconds: a fast-seek clip starting at 5000 ms
            // and lasting 3000 ms gives a maximum of 8000.
            seekBar.setMax(mediaPlayer.getDuration() + playbackOffsetMs);
            // run() on a new thread moves the seek bar once per second while playing.
            new Thread(this).start();
            updateDisplay();
            updatePlayButton();
        } catch (Exception e) {

        }
    }

    /**
     * The output path comes from the name field through buildOutputPath and the extension from the
     * format label; duration is rounded to whole seconds, so 12.6 s gives 13.
     */
    public final void saveAudio(CharSequence outputName) {
        String outputPath = buildOutputPath("" + formatText.getText().toString());
        // Unlike getExtension, this value has no leading dot.
        fileExtension = formatText.getText().toString();

        double startTime = waveformView.pixelsToSeconds(startPixel);
        double endTime = waveformView.pixelsToSeconds(endPixel);
        int startFrame = waveformView.secondsToFrames(startTime);
        int endFrame = waveformView.secondsToFrames(endTime);
        final int duration = (int) (endTime - startTime + 0.5);

        mProgressDialog = new ProgressDialog(AudioCutActivity.this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setTitle("Saving");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // Only the label's digits, with the encoder's "k": "128 kbps" gives "128k".
        final String bitrate = bitrateText.getText().toString().replaceAll("[^0-9]", "") + "k";
        // Writes the clip, decodes the written file, then opens SaveVideoActivity with the path on
        // the main thread and finishes; any exception dismisses the spinner and shows a toast
        // instead.
        new Thread() {
            public void run() {
                final File outFile = new File(outputPath);
                try {
                    mSoundFile.writeFile(outFile, startFrame, endFrame - startFrame, bitrate);
                    // Decoding the new file is inside the same try, so an exception from it also
                    // ends in the error toast instead of the next screen.
                    SoundFile.create(outputPath, new SoundFile.ProgressListener() {
                        public boolean reportProgress(double fractionComplete) {
                            return true;
                        }
                    });
                    mProgressDialog.dismiss();
                    handler.post(new Runnable() {
                        public void run() {

                            Intent intent = new Intent(AudioCutActivity.this, SaveVideoActivity.class);
                            intent.putExtra("OutPut", outputPath);
                            intent.putExtra("Save", "mp3");
                            startActivity(intent);
                            finish();
                            Log.e("Chars--)", outputName + "--)" + outputPath + "--)" + outFile + "--)" + duration);
                        }
                    });
                } catch (Exception e) {
                    mProgressDialog.dismiss();

                    handler.post(new Runnable() {
                        public void run() {
                            Toast.makeText(AudioCutActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Clamps so the view centre never passes maxPixel: with width 400 and maxPixel 1000, an offset
     * of 900 becomes 800, and negative offsets become 0.
     */
    public final void setTargetOffset(int offset) {
        if (!isTouching) {
            targetOffset = offset;
            if (targetOffset + (waveformWidth / 2) > maxPixel) {
                targetOffset = maxPixel - (waveformWidth / 2);
            }
            if (targetOffset < 0) {
                targetOffset = 0;
            }
        }
    }

    /**
     * Also passes -1 to the waveform as the playback position and resets the play button.
     */
    public synchronized void pausePlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }

        waveformView.setPlayback(-1);
        isPlaying = false;
        updatePlayButton();
    }

    /**
     * Advances the display by one step: moves the playback cursor, applies one step of fling or
     * easing, then redraws the waveform and repositions both markers.
     */
    public synchronized void updateDisplay() {

        if (isPlaying) {
            // A fast-seek player counts from the start point, so its offset is added back.
            int now = mediaPlayer.getCurrentPosition() + playbackOffsetMs;
            seekBar.setProgress(now);
            int playbackPixel = waveformView.millisecsToPixels(now);
            waveformView.setPlayback(playbackPixel);
            // Keeps the playback cursor centred by aiming the scroll at it.
            setTargetOffset(playbackPixel - waveformWidth / 2);
            // Playback stops at endPosition even when the whole file is open, because the player
            // itself would keep going.
            if (now >= endPosition) {
                pausePlayback();
            }
        }
        if (!isTouching) {
            int delta;

            // A velocity of 1000 moves 33 pixels and drops to 920; the fling stops once its
            // magnitude is 80 or less, or when it hits either scroll bound.
            if (flingVelocity != 0) {
                delta = flingVelocity / 30;
                if (flingVelocity > 80) {
                    flingVelocity -= 80;
                } else if (flingVelocity < -80) {
                    flingVelocity += 80;
                } else {
                    flingVelocity = 0;
                }

                scrollOffset += delta;
                if (scrollOffset + (waveformWidth / 2) > maxPixel) {
                    scrollOffset = maxPixel - (waveformWidth / 2);
                    flingVelocity = 0;
                }
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                    flingVelocity = 0;
                }
                targetOffset = scrollOffset;
            } else {
                // Eases by a tenth of the remaining distance, but at least one pixel: a gap of 95
                // moves 9, and a gap of 7 moves 1.
                delta = targetOffset - scrollOffset;
                if (delta > 10) {
                    delta = delta / 10;
                } else if (delta > 0) {
                    delta = 1;
                } else if (delta < -10) {
                    delta = delta / 10;
                } else if (delta < 0) {
                    delta = -1;
                } else {
                    delta = 0;
                }
                scrollOffset += delta;
            }
        }

        waveformView.setParameters(startPixel, endPixel, scrollOffset);
        waveformView.invalidate();

        startMarker.setContentDescription(" Start Marker"
                + getTimeLabelAtPixel(startPixel));
        endMarker.setContentDescription(" End Marker"
                + getTimeLabelAtPixel(endPixel));

        // Screen x of the start marker; when the marker falls off the left edge it is hidden with
        // alpha 0 and pinned to x 0.
        int startX = startPixel - scrollOffset
                - startMarkerInset;
        if (startX + startX + startMarker.getWidth() >= 0) {
            if (!isStartMarkerVisible) {
                // A zero delay makes the marker reappear on a later main-loop pass rather than
                // during this update.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        isStartMarkerVisible = true;
                        startMarker.setAlpha(1f);
                    }
                }, 0);
            }
        } else {
            if (isStartMarkerVisible) {
                startMarker.setAlpha(0f);
                isStartMarkerVisible = false;
            }
            startX = 0;
        }

        // The end marker is aligned by its right side, so its own width is subtracted before
        // adding the inset.
        int endX = endPixel - scrollOffset
                - endMarker.getWidth()
                + endMarkerInset;

        if (endX + endMarker.getWidth() > 0) {
            if (!isEndMarkerVisible) {
                handler.postDelayed(new Runnable() {
                    public void run() {
                        isEndMarkerVisible = true;
                        endMarker.setAlpha(1f);
                    }
                }, 0);
            }
        } else {
            if (isEndMarkerVisible) {
                endMarker.setAlpha(0f);
                isEndMarkerVisible = false;
            }
            endX = 0;
        }

        {
            // New layout params are built on every call; the left margin carries the computed x.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(
                    startX,
                    0,
                    -startMarker.getWidth(),
                    0);
            startMarker.setLayoutParams(params);
        }

        {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(
                    endX,
                    0,
                    -endMarker.getWidth(),
                    0);
            endMarker.setLayoutParams(params);
        }
    }

    /**
     * Returns "" until the waveform is initialized, so the marker descriptions then carry no time.
     */
    public String getTimeLabelAtPixel(int pixel) {
        if (waveformView != null && waveformView.isInitialized()) {
            return formatTime(waveformView.pixelsToSeconds(pixel));
        } else {
            return "";
        }
    }

    /**
     * Rounds to hundredths: 3.456 gives "3.46", 3.07 gives "3.07", and 2.996 rounds up to 100
     * hundredths, which carries into "3.00".
     */
    public final String formatTime(double seconds) {
        int whole = (int) seconds;
        int hundredths = (int) ((seconds - whole) * 100 + 0.5);
        if (hundredths >= 100) {
            whole++;
            hundredths -= 100;
            if (hundredths < 10) {
                hundredths *= 10;
            }
        }

        if (hundredths < 10)
            return "" + whole + ".0" + hundredths;
        else
            return "" + whole + "." + hundredths;
    }

    /**
     * Binds the views, sets up the format and bitrate toggles, starts loading the banner ad and
     * fills in a default output name.
     */
    public void findViews() {
        backButton = findViewById(R.id.ivBack);
        bitrateButton = findViewById(R.id.ivBitrate);
        formatButton = findViewById(R.id.ivFormat);
        formatList = findViewById(R.id.rvFormat);
        bitrateList = findViewById(R.id.rvBitrate);
        formatText=findViewById(R.id.txtFormat);
        bitrateText=findViewById(R.id.txtBitrate);
        formatCard=findViewById(R.id.cardFormat);
        bitrateCard=findViewById(R.id.cardBitrate);
        playButton=findViewById(R.id.ivPlay);
        seekBar=findViewById(R.id.seekBar);
        cutButton=findViewById(R.id.btnCut);
        outputNameEdit=findViewById(R.id.txtOutputName);
        waveformView=findViewById(R.id.waveform);
        waveformView.setListener(this);
        bannerAd = new AppHelper();
        bannerLayout = findViewById(R.id.frameBanner);
        bannerAd.loadBannerAd(this, bannerLayout);
        // When called from onCreate, mSoundFile has not been assigned yet, so this branch is
        // skipped there.
        if (mSoundFile != null) {
            waveformView.setSoundFile(mSoundFile);
            waveformView.applyDensity(screenDensity);
            maxPixel = waveformView.maxPos();
        }
        // Each button toggles its option card between visible and gone.
        formatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (formatCard.getVisibility()==View.VISIBLE){
                    formatCard.setVisibility(View.GONE);
                }else {
                    formatCard.setVisibility(View.VISIBLE);
                }
            }
        });
        bitrateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitrateCard.getVisibility()==View.VISIBLE){
                    bitrateCard.setVisibility(View.GONE);
                }else {
                    bitrateCard.setVisibility(View.VISIBLE);
                }
            }
        });
        editNameButton = findViewById(R.id.ivEditName);
        ConversionController controller = new ConversionController(this);
        outputNameEdit.setText(defaultFileName());

    }

    /**
     * Each adapter receives its label list, the TextView that shows the choice, and this activity
     * as listener; the selection callbacks below then set the text and hide the card.
     */
    public final void setupAdapters() {
        formatAdapter = new FormatAdapter(this, formatNames, formatText, this);
        formatList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        formatList.setAdapter(formatAdapter);
        bitrateAdapter = new BitrateAdapter(this, bitrateNames, bitrateText, this);
        bitrateList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        bitrateList.setAdapter(this.bitrateAdapter);
    }

    @Override
    public void onFormatSelected(String format) {
        formatText.setText(format);
        this.formatAdapter.refresh();
        this.formatCard.setVisibility(View.GONE);
    }
    /**
     * The current time in milliseconds gives a different default name on each launch.
     */
    public String defaultFileName() {
        return "CUT_AUDIO_" + System.currentTimeMillis();
    }

    @Override
    public void onBitrateSelected(String bitrate) {
        this.bitrateText.setText(bitrate);
        this.bitrateAdapter.refresh();
        this.bitrateCard.setVisibility(View.GONE);
    }

    /**
     * Blank or whitespace-only input leaves the name as it was; accepted input is kept untrimmed.
     */
    public void showRenameDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View viewText = inflater.inflate(R.layout.bottom_text_rename_dialog, null);
        final BottomSheetDialog bottomSheetDialogEdit = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        bottomSheetDialogEdit.setContentView(viewText);
        final EditText edRename = viewText.findViewById(R.id.edRename);
        final LinearLayout lcancelRename = viewText.findViewById(R.id.lcancelRename);
        final CardView lSaveRename = viewText.findViewById(R.id.lSaveRename);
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
                String edReNameInput = edRename.getText().toString();

                if (!edReNameInput.trim().isEmpty()) {

                    outputNameEdit.setText(edReNameInput);
                }
                if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
                    bottomSheetDialogEdit.dismiss();
                }
            }
        });

        bottomSheetDialogEdit.show();
    }

    /**
     * The centerOn methods also redraw immediately, while the snapTo methods only set the target
     * and leave the motion to later updates.
     */
    public final void centerOnStart() {
        scrollAndRefresh(startPixel - (waveformWidth / 2));
    }


    public final void snapToStart() {
        setTargetOffset(startPixel - (waveformWidth / 2));
    }

    public final void centerOnEnd() {
        scrollAndRefresh(endPixel - (waveformWidth / 2));
    }

    public final void snapToEnd() {
        setTargetOffset(endPixel - (waveformWidth / 2));
    }

    public final void scrollAndRefresh(int offset) {
        setTargetOffset(offset);
        updateDisplay();
    }

    @Override
    public void onMarkerFocus(MarkerView markerView) {

    }

    @Override
    public void onMarkerFocusLost() {
    }

    /**
     * The redraw is delayed by 100 ms so the snap target set just above gets a step applied.
     */
    @Override
    public void onMarkerDragEnd(MarkerView marker) {
        isMarkerDragging = false;
        if (marker == startMarker) {
            snapToStart();
        } else {
            snapToEnd();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateDisplay();
            }
        }, 100);
    }

    public void onMarkerKeyUp() {
        isMarkerDragging = false;
        updateDisplay();
    }

    /**
     * Keeps an offset within 0..maxPixel: -5 becomes 0, and with maxPixel 1000, 1200 becomes 1000.
     */
    public final int clampOffset(int offset) {
        if (offset < 0) {
            return 0;
        } else {
            return offset > maxPixel ? maxPixel : offset;
        }
    }

    /**
     * Moving the start marker moves the end by the distance the start actually moved: start 100,
     * end 300 and velocity 150 give start 0 and end 200.
     */
    public void onMarkerScrollLeft(MarkerView marker, int velocity) {
        isMarkerDragging = true;
        if (marker == startMarker) {
            int saveStart = this.startPixel;
            this.startPixel = clampOffset(startPixel - velocity);
            this.endPixel = clampOffset(endPixel - (saveStart - startPixel));
            this.centerOnStart();
        }
        if (marker == endMarker) {
            // When the two markers coincide they move left together.
            if (endPixel == startPixel) {
                this.endPixel = this.startPixel = clampOffset(startPixel - velocity);
            } else {
                this.endPixel = clampOffset(endPixel - velocity);
            }
            this.centerOnEnd();
        }
        this.updateDisplay();
    }

    /**
     * Start and end shift together, each capped at maxPixel: with maxPixel 1000, start 900, end
     * 950 and velocity 200, both end at 1000.
     */
    public void onMarkerScrollRight(MarkerView marker, int velocity) {
        this.isMarkerDragging = true;

        if (marker == startMarker) {
            int saveStart = startPixel;
            startPixel += velocity;
            if (startPixel > maxPixel) {
                startPixel = maxPixel;
            }
            endPixel += (startPixel - saveStart);
            if (endPixel > maxPixel) {
                endPixel = maxPixel;
            }
            centerOnStart();
        }
        if (marker == endMarker) {
            endPixel += velocity;
            if (endPixel > maxPixel) {
                endPixel = maxPixel;
            }
            centerOnEnd();
        }
        updateDisplay();
    }

    /**
     * Ends the touch and scrolls to centre the released marker.
     */
    public void onMarkerReleased(MarkerView markerView) {
        isTouching = false;
        if (markerView == startMarker) {
            centerOnStart();
        } else {
            centerOnEnd();
        }
    }

    /**
     * The finger's movement since the press is added to the positions saved then, so errors do not
     * build up: a press at 200 with start 100 and end 300, dragged to 150, gives start 50 and end
     * 250.
     */
    public void onMarkerDrag(MarkerView markerView, float x) {
        float delta = x - dragStartX;
        if (markerView == startMarker) {
            startPixel = clampOffset((int) (dragStartStartPixel + delta));
            endPixel = clampOffset((int) (dragStartEndPixel + delta));
        } else {
            endPixel = clampOffset((int) (dragStartEndPixel + delta));
            // An end marker dragged past the start stops at the start.
            if (endPixel < startPixel) {
                endPixel = startPixel;
            }
        }
        this.updateDisplay();
    }

    /**
     * Saves the finger x and both marker positions for onMarkerDrag to measure from.
     */
    public void onMarkerPress(MarkerView markerView, float x) {
        isTouching = true;
        dragStartX = x;
        dragStartStartPixel = startPixel;
        dragStartEndPixel = endPixel;
    }

    /**
     * Calls updateDisplay only while motion remains: easing toward targetOffset when no marker is
     * key-dragged, a playing cursor, or a fling still decaying.
     */
    public void onWaveformMeasured() {
        this.waveformWidth = waveformView.getMeasuredWidth();
        if (targetOffset != scrollOffset && !isMarkerDragging) {
            updateDisplay();
        } else if (isPlaying) {
            updateDisplay();
        } else if (flingVelocity != 0) {
            updateDisplay();
        }
    }

    public void onFlingStart() {

    }

    public void onFlingEnd() {

    }

    public void onFling(float velocityX) {
        isTouching = false;

        // The velocity is negated, so a swipe to the right scrolls toward earlier audio.
        flingVelocity = (int) (-velocityX);
        // Matching the target to the current offset stops easing from pulling the view back after
        // the fling ends.
        targetOffset = scrollOffset;

        this.updateDisplay();
    }

    public void onScrollEnded() {
        isTouching = false;
        targetOffset = scrollOffset;
        // Only a short tap seeks or starts playback
        if (System.currentTimeMillis() - touchTime < 300) {
            if (isPlaying) {
                // The tapped waveform pixel is the finger x plus scrollOffset.
                int seekMsec = waveformView.pixelsToMillisecs((int) (dragStartX + scrollOffset));
                if ((seekMsec >= startMs) &&
                        (seekMsec < endPosition)) {
                    // Subtracting the offset converts to the player's own position: with a
                    // fast-seek offset of 5000, a tap at 7000 ms seeks to 2000.
                    mediaPlayer.seekTo(seekMsec - playbackOffsetMs);
                } else {
                    pausePlayback();
                }
            } else {
                playFrom((int) (dragStartX + scrollOffset));
            }
        }
    }

    public void onScrollMove(float x) {
        // Dragging left raises the offset: starting at offset 300 and x 500, moving to x 450 gives
        // 350.
        this.scrollOffset = clampOffset((int) (dragStartOffset + (dragStartX - x)));
        this.updateDisplay();
    }

    public void onScrollStart(float x) {
        this.isTouching = true;
        this.dragStartX = x;
        this.dragStartOffset = scrollOffset;
        // A new touch cancels any fling still in progress.
        this.flingVelocity = 0;
        this.touchTime = System.currentTimeMillis();
    }

    @Override
    public void onBackPressed() {
        // Leaving with back reports RESULT_CANCELED to the caller.
        this.setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * Polls the player once per second on a background thread until it stops or reaches its
     * duration; any exception, such as one from a released player, ends the loop.
     */
    public void run() {
        int currentPosition = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        while ((mediaPlayer != null && mediaPlayer.isPlaying()) && currentPosition < duration) {
            try {
                Thread.sleep(1000);
                currentPosition = mediaPlayer.getCurrentPosition();
            } catch (InterruptedException e1) {
                return;
            } catch (Exception e) {
                return;
            }
            // The offset is added so the progress uses the same whole-file scale as the seek bar
            // maximum.
            seekBar.setProgress(currentPosition + playbackOffsetMs);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }
    /**
     * Clearing the field afterwards makes playFrom's null check return early from then on.
     */
    public final void releasePlayer() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
