/*
 * Lets the user pick a time range of one video and export it with FFmpeg command arrays. The
 * export is a speed-changed clip, a mirrored or flipped clip, a GIF or a plain cut, chosen by the
 * "from" extra. onCreate reads the intent extras and the JSON trim options. onPostCreate binds
 * views, sets the mode's title and default output name, and wires listeners; startLoadingVideo
 * then parses the URI off the main thread and returns to it to measure the duration, configure
 * trimming, start the looping preview, load eight thumbnails and set up the range bars. The range
 * bar's listener keeps startValue and endValue in seconds, and the save handler turns them into
 * -ss and -t arguments together with the speed and flip choices gathered by the other listeners.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.warkiz.tickseekbar.TickSeekBar;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;
import app.editor.AppHelper;
import media.convert.task.ConversionController;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.utils.AppLogger;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.utils.EditOptions;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.utils.FileUtils;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.utils.LoadingDialog;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.utils.LocaleHelper;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Screen state lives in public fields shared by the listeners below. Range values such as
 * startValue, endValue and videoDuration are whole seconds, while the VideoView and progressBar
 * work in milliseconds.
 */
public class VideoMotionActivity extends d.b.a.b.b_2 {

    public FrameLayout bannerFrame;
    public AppHelper bannerAd;
    public String sourceType;
    public EditOptions trimOption;
    public VideoView videoView;
    public LoadingDialog loadingDialog;
    public Bundle extras;
    public ConversionController ffmpegRunner;
    public Handler handler;
    /**
     * Playback position in whole seconds, refreshed by progressUpdater by integer-dividing the
     * player's millisecond position, so 12750 ms reads as 12.
     */
    public long currentSecond;
    public String languageCode;
    /**
     * Derived from trimOption.trimType in initTrimConfig; 1, 2 and 3 each pick their own range-bar
     * setup in setupRangeSeekbars, and 3 also routes range changes to onTrimRangeChanged.
     */
    public int trimType;
    public long defaultStart, defaultEnd;
    public Uri videoUri;
    /**
     * Set true in initTrimConfig, which keeps seekbarController hidden, because onRangeFinalValue
     * and onRangeChanged only change its visibility when this is false.
     */
    public boolean fixedRange;
    /**
     * Elapsed-realtime of the last accepted save tap, used to drop repeat taps that come within
     * one second.
     */
    public long lastClickTime = 0;
    public SeekBar progressBar;
    public RelativeLayout motionLayout;
    public LinearLayout mirrorLayout;
    public LinearLayout saveButton;
    public LinearLayout flipSideLayout;
    public LinearLayout flipVerticalLayout;
    public LinearLayout flipHorizontalLayout;
    public EditText outputNameEdit;
    public ImageView backIcon;
    public ImageView editNameIcon;
    public ImageView playButton;

    /**
     * Reposts itself from the finally block, so the once-a-second loop keeps running even if an
     * update throws. It is started from onPrepared and only stopped by the removeCallbacks in
     * onDestroy.
     */
    public Runnable progressUpdater = new Runnable() {
        public void run() {
            try {
                setCurrentSecond(getVideoView().getCurrentPosition() / 1000);
                if (getCurrentSecond() <= getEndTime()) { //Avoid setting the progress above its max
                    getSeekbarController().G((int) getCurrentSecond());
                    getSeekbarController().a();
                }
            } finally {
                getHandler().postDelayed(progressUpdater, 1000);
            }
        }
    };

    // Updates DICRETE ProgressBar and sets its current progress
    public Runnable playbackUpdater = new Runnable() {
        // Unlike progressUpdater, this chain ends as soon as the video is not playing, so
        // togglePlayback runs it again on each start. Progress and the bar's max are both in
        // milliseconds.
        public void run() {
            if (getProgressBar() != null) {
                getProgressBar().setProgress(getVideoView().getCurrentPosition());
            }
            if (getVideoView().isPlaying()) {
                getProgressBar().postDelayed(playbackUpdater, 1000);
            }
        }
    };

    /**
     * Eight slots, filled in this order by loadThumbnails, each from a later frame of the video.
     */
    public ImageView[] thumbnails;
    /**
     * Selected range in seconds. startValue stays 0 until the range bar first reports a change;
     * endValue is given its first value by setupRangeSeekbars.
     */
    public long startValue = 0;
    public long endValue = 0;
    public long videoDuration;
    public TextView startText;
    public TextView endText;
    public TextView titleText;
    public CrystalRangeSeekbar rangeSeekbar;
    public CrystalSeekbar seekbarController;
    public TickSeekBar tickSeekBar;
    /**
     * The defaults match the 0.5x tick: video timestamps doubled, audio tempo halved.
     */
    public String audioSpeed = "0.5";
    public String videoSpeed = "2.0";
    /**
     * 0 horizontal flip, 1 mirrored halves, 2 vertical flip. Set by the three flip buttons and
     * read only in the Mirror save branch.
     */
    public int flipMode = 0;

    private long getCurrentSecond() {
        return this.currentSecond;
    }

    private void setCurrentSecond(long second) {
        this.currentSecond = second;
    }

    private VideoView getVideoView() {
        return this.videoView;
    }

    private String getSourceType() {
        return this.sourceType;
    }

    private Bundle getExtras() {
        return this.extras;
    }

    private long getStartTime() {
        return this.startValue;
    }

    private long getEndTime() {
        return this.endValue;
    }

    private CrystalSeekbar getSeekbarController() {
        return this.seekbarController;
    }

    private Handler getHandler() {
        return this.handler;
    }

    private SeekBar getProgressBar() {
        return this.progressBar;
    }

    private Runnable getPlaybackUpdater() {
        return this.playbackUpdater;
    }

    private LinearLayout getFlipHorizontalLayout() {
        return this.flipHorizontalLayout;
    }

    private LinearLayout getFlipSideLayout() {
        return this.flipSideLayout;
    }

    private LinearLayout getFlipVerticalLayout() {
        return this.flipVerticalLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras must carry trim_video_option as JSON for EditOptions and "from" as the mode
        // name; Gson yields null for a null JSON string, which leaves trimOption null for
        // initTrimConfig to reject.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_motion);
        extras = getIntent().getExtras();
        Gson gson = new Gson();
        String videoOption = getExtras().getString("trim_video_option");
        sourceType = getExtras().getString("from");
        trimOption = gson.fromJson(videoOption, EditOptions.class);
        loadingDialog = new LoadingDialog(this);
        bannerFrame = findViewById(R.id.frameBanner);
        bannerAd = new AppHelper();
        bannerAd.loadBannerAd(this, bannerFrame);

    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped with the fixed "en" tag every time, not with a stored
        // language.
        super.attachBaseContext(LocaleHelper.setLocale(newBase, "en"));
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Views are bound here, after onCreate has set the content view, and everything that needs
        // the video itself waits for startLoadingVideo at the end of this method.
        super.onPostCreate(savedInstanceState);
        videoView = findViewById(R.id.videoView);
        playButton = findViewById(R.id.ivPlay);
        rangeSeekbar = findViewById(R.id.range_seek_bar);
        progressBar = findViewById(R.id.seekBar);
        titleText = findViewById(R.id.toolText);
        startText = findViewById(R.id.txt_start_duration);
        endText = findViewById(R.id.txt_end_duration);
        seekbarController = findViewById(R.id.seekbar_controller);
        tickSeekBar = findViewById(R.id.tickSeekBar);
        saveButton = findViewById(R.id.btnSave);
        backIcon = findViewById(R.id.ivBack);
        mirrorLayout = findViewById(R.id.relVideoMirror);
        motionLayout = findViewById(R.id.relVideoMotion);
        flipSideLayout = findViewById(R.id.ivFlipSide);
        flipVerticalLayout = findViewById(R.id.ivFlipVerti);
        flipHorizontalLayout = findViewById(R.id.ivFlipHori);
        editNameIcon = findViewById(R.id.ivEditName);
        outputNameEdit = findViewById(R.id.txtOutputName);
        ffmpegRunner = new ConversionController(this);

        // matches is a whole-string regex, so these plain words act as exact comparisons. Any
        // "from" value other than the three names falls through to the cut layout, which hides
        // both option panels.
        if (sourceType.matches("Motion")) {
            mirrorLayout.setVisibility(View.GONE);
            motionLayout.setVisibility(View.VISIBLE);
            titleText.setText("Video Motion");
            outputNameEdit.setText(generateMotionFileName());
        } else if (sourceType.matches("Mirror")) {
            mirrorLayout.setVisibility(View.VISIBLE);
            motionLayout.setVisibility(View.GONE);
            titleText.setText("Video Mirror");
            outputNameEdit.setText(generateMirrorFileName());
        } else if (sourceType.matches("GIF")) {
            mirrorLayout.setVisibility(View.GONE);
            motionLayout.setVisibility(View.GONE);
            titleText.setText("Video To GIF");
            outputNameEdit.setText(generateGifFileName());
        } else {
            mirrorLayout.setVisibility(View.GONE);
            motionLayout.setVisibility(View.GONE);
            titleText.setText("Video Cut");
            outputNameEdit.setText(generateCutFileName());
        }

        ImageView imgFirst = findViewById(R.id.image_one);
        ImageView imgSecond = findViewById(R.id.image_two);
        ImageView imgThird = findViewById(R.id.image_three);
        ImageView imgFourth = findViewById(R.id.image_four);
        ImageView imgFifth = findViewById(R.id.image_five);
        ImageView imgSixth = findViewById(R.id.image_six);
        ImageView imgSeventh = findViewById(R.id.image_seven);
        ImageView imgEighth = findViewById(R.id.image_eight);
        thumbnails = new ImageView[]{imgFirst, imgSecond, imgThird, imgFourth, imgFifth, imgSixth, imgSeventh, imgEighth};


        // The no-argument Handler binds to the current thread's looper, the main one here, so
        // progressUpdater's posts run where views may be touched.
        handler = new Handler();


        //SeekBar Listner for video speed
        tickSeekBar.setOnSeekChangeListener(new d.j.a.c_2() {
            @Override
            public void a(d.j.a.e_2 seekParams) {
                // matches() is a whole-string regex, so the '.' in these labels matches any
                // character. videoSpeed feeds setpts, where larger means slower, and audioSpeed
                // feeds atempo, where larger means faster: a tick of speed s sets 1/s and s. atempo
                // takes 0.5 to 100 per stage, so 0.25x chains two stages. Any label not listed gets
                // the 0.5/2.0 pair.
                String seekText = seekParams.a;
                if (seekText.matches("0.25x")) {
                    videoSpeed = "4.0";
                    audioSpeed = "0.5,atempo=0.5";
                } else if (seekText.matches("0.5x")) {
                    videoSpeed = "2.0";
                    audioSpeed = "0.5";
                } else if (seekText.matches("0.75x")) {
                    videoSpeed = "1.333333";
                    audioSpeed = "0.75";
                } else if (seekText.matches("1x")) {
                    videoSpeed = "1.0";
                    audioSpeed = "1.0";
                } else if (seekText.matches("1.5x")) {
                    videoSpeed = "0.666667";
                    audioSpeed = "1.5";
                } else if (seekText.matches("2x")) {
                    videoSpeed = "0.5";
                    audioSpeed = "2.0";
                } else if (seekText.matches("3x")) {
                    videoSpeed = "0.333333";
                    audioSpeed = "3.0";
                } else {
                    videoSpeed = "0.5";
                    audioSpeed = "2.0";
                }
            }

            @Override
            public void b(TickSeekBar seekBar) {

            }

            @Override
            public void c(TickSeekBar seekBar) {

            }
        });

        // Each of the three flip buttons sets flipMode and repaints all three backgrounds, so
        // exactly one shows the selected drawable after any tap.
        flipHorizontalLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        flipMode = 0;
                        getFlipHorizontalLayout().setBackground(getResources().getDrawable(R.drawable.bg_button_sel));
                        getFlipSideLayout().setBackground(getResources().getDrawable(R.drawable.bg_button));
                        getFlipVerticalLayout().setBackground(getResources().getDrawable(R.drawable.bg_button));


                    }
                });
        flipSideLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        flipMode = 1;
                        getFlipHorizontalLayout().setBackground(getResources().getDrawable(R.drawable.bg_button));
                        getFlipSideLayout().setBackground(getResources().getDrawable(R.drawable.bg_button_sel));
                        getFlipVerticalLayout().setBackground(getResources().getDrawable(R.drawable.bg_button));


                    }
                });
        flipVerticalLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        flipMode = 2;
                        getFlipHorizontalLayout().setBackground(getResources().getDrawable(R.drawable.bg_button));
                        getFlipSideLayout().setBackground(getResources().getDrawable(R.drawable.bg_button));
                        getFlipVerticalLayout().setBackground(getResources().getDrawable(R.drawable.bg_button_sel));

                    }
                });
        backIcon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        saveButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A tap less than 1000 ms after the last accepted one is ignored.
                        // lastClickTime is updated only for taps that get through, so taps every
                        // 500 ms still export about once a second.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();


                        // The preview is paused before any export command is built.
                        getVideoView().pause();
                        if (getSourceType().matches("Motion")) {
                            // trim_video_uri is used here as a file path for File and as
                            // exportVideo's input, while resolveVideoUri parses the same extra as
                            // a Uri.
                            String inputPath = getExtras().getString("trim_video_uri");
                            // Output goes to an app-specific external folder named after the
                            // app_name string, created on first use. The text in outputNameEdit
                            // plus the extension becomes the file name.
                            File dir = new File(getExternalFilesDir(getApplicationContext().getResources().getString(R.string.app_name)).toString());

                            if (!dir.exists()) {
                                dir.mkdirs();
                            }

                            File file = new File(dir, outputNameEdit.getText().toString() + ".mp4");
                            String outPutPath = file.getAbsolutePath();

                            File videoFile = new File(inputPath);
                            String duration = getVideoDuration(videoFile);


                            // Start and length are whole seconds. For a range of 5 to 20 this
                            // gives -ss 5 -t 15 and a vidLength of 15000 ms, the length of the
                            // source span handed to execute.
                            String start = String.valueOf(getStartTime());
                            int trimLength = (int) ((getEndTime() - getStartTime()));
                            String trimLengthStr = String.valueOf(trimLength);
                            float vidLength = Float.parseFloat(trimLengthStr) * 1000;

                            // ss - start duration, t - trim lenth
                            String[] cmd = new String[]{"-ss", start, "-t", trimLengthStr, "-i", ffmpegRunner.exportVideo(inputPath), "-filter_complex", "[0:v]setpts=" + videoSpeed + "*PTS[v];[0:a]atempo=" + audioSpeed + "[a]", "-map", "[v]", "-map", "[a]", "-b:v", "8000k", "-r", "60", "-vcodec", "mpeg4", outPutPath};

                            // setpts multiplies each video timestamp by videoSpeed and atempo
                            // changes the audio tempo by audioSpeed. The labelled outputs [v] and
                            // [a] are mapped explicitly, and the video is re-encoded as mpeg4 at
                            // 8000k and 60 fps. At 2x, videoSpeed 0.5 turns a 15 s span into 7.5 s
                            // of output.
                            ffmpegRunner.execute(cmd, "Motion", vidLength, outPutPath);

                        } else if (getSourceType().matches("Mirror")) {
                            // Same input, folder and timing setup as Motion; only the filter
                            // changes with flipMode.
                            String inputPath = getExtras().getString("trim_video_uri");
                            File dir = new File(getExternalFilesDir(getApplicationContext().getResources().getString(R.string.app_name)).toString());

                            if (!dir.exists()) {
                                dir.mkdirs();
                            }

                            File file = new File(dir, outputNameEdit.getText().toString() + ".mp4");
                            String outPutPath = file.getAbsolutePath();

                            File videoFile = new File(inputPath);
                            String duration = getVideoDuration(videoFile);


                            String start = String.valueOf(getStartTime());
                            int trimLength = (int) ((getEndTime() - getStartTime()));
                            String trimLengthStr = String.valueOf(trimLength);
                            float vidLength = Float.parseFloat(trimLengthStr) * 1000;

                            // ss - start duration, t - trim lenth
                            if (flipMode == 0) {
                                // hflip mirrors the picture left to right, and -c:a copy passes
                                // the audio stream through without re-encoding.
                                String[] cmd = new String[]{"-ss", start, "-t", trimLengthStr, "-i", ffmpegRunner.exportVideo(inputPath), "-vf", "hflip", "-c:a", "copy", outPutPath};
                                ffmpegRunner.execute(cmd, "Flip", vidLength, outPutPath);

                            } else if (flipMode == 1) {

                                // Mirrored halves: crop keeps the left half, split makes two
                                // copies, pad doubles the width back, and the hflip copy is
                                // overlaid at W/2. For a 1280x720 source the 640-wide left half
                                // fills x 0 to 639 and its reflection x 640 to 1279. Here -ss and
                                // -t follow -i, so they act as output options, and the frame rate
                                // is set to 15.
                                String[] cmd = new String[]{"-y",
                                        "-i", ffmpegRunner.exportVideo(inputPath),
                                        "-strict", "experimental",
                                        "-vf","crop=iw/2:ih:0:0,split[tmp],pad=2*iw[left]; [tmp]hflip[right]; [left][right] overlay=W/2",
                                        "-vb", "20M",
                                        "-r","15",
                                        "-ss", start,
                                        "-t", trimLengthStr,
                                        "-b:v", "8000k",
                                        outPutPath};
                                ffmpegRunner.execute(cmd, "Flip", vidLength, outPutPath);

                            } else if (flipMode == 2) {
                                // vflip turns the picture upside down; audio is copied as in the
                                // horizontal case.
                                String[] cmd = new String[]{"-ss", start, "-t", trimLengthStr, "-i", ffmpegRunner.exportVideo(inputPath), "-vf", "vflip", "-c:a", "copy", "-b:v", "8000k", outPutPath};
                                ffmpegRunner.execute(cmd, "Flip", vidLength, outPutPath);

                            }


                        } else if (getSourceType().matches("GIF")) {
                            String inputPath = getExtras().getString("trim_video_uri");
                            File dir = new File(getExternalFilesDir(getApplicationContext().getResources().getString(R.string.app_name)).toString());

                            if (!dir.exists()) {
                                dir.mkdirs();
                            }

                            // GIF mode differs from the others in its .gif extension.
                            File file = new File(dir, outputNameEdit.getText().toString() + ".gif");
                            String outPutPath = file.getAbsolutePath();

                            File videoFile = new File(inputPath);
                            String duration = getVideoDuration(videoFile);


                            String start = String.valueOf(getStartTime());
                            int trimLength = (int) ((getEndTime() - getStartTime()));
                            String trimLengthStr = String.valueOf(trimLength);
                            float vidLength = Float.parseFloat(trimLengthStr) * 1000;

                            // ss - start duration, t - trim lenth
                            String[] cmd = new String[]{"-ss", start, "-i", ffmpegRunner.exportVideo(inputPath), "-t", trimLengthStr, "-pix_fmt", "rgb24", outPutPath};

                            // The GIF command seeks before -i and limits the length after it.
                            // rgb24 is the pixel format requested for the GIF encoder, and there
                            // are no audio options because GIF carries no sound.
                            ffmpegRunner.execute(cmd, "GIF", vidLength, outPutPath);

                        } else {
                            String inputPath = getExtras().getString("trim_video_uri");
                            File dir = new File(getExternalFilesDir(getApplicationContext().getResources().getString(R.string.app_name)).toString());

                            if (!dir.exists()) {
                                dir.mkdirs();
                            }

                            File file = new File(dir, outputNameEdit.getText().toString() + ".mp4");
                            String outPutPath = file.getAbsolutePath();

                            File videoFile = new File(inputPath);
                            String duration = getVideoDuration(videoFile);


                            // Default  cut command with re-encode
                            String start = String.valueOf(getStartTime());
                            int trimLength = (int) ((getEndTime() - getStartTime()));
                            String trimLengthStr = String.valueOf(trimLength);
                            float vidLength = Float.parseFloat(trimLengthStr) * 1000;

                            // ss - start duration, t - trim lenth
                            String[] cmd = new String[]{"-ss", start, "-y", "-i", ffmpegRunner.exportVideo(inputPath), "-t", trimLengthStr, "-vcodec", "mpeg4", "-b:v", "8000k", "-b:a", "48000", "-ac", "2", "-ar", "22050", outPutPath};


                            // The cut re-encodes rather than copying the streams: mpeg4 video at
                            // 8000k and stereo audio at 48000 bit/s and 22050 Hz. -y lets an
                            // existing file with the same name be replaced.
                            ffmpegRunner.execute(cmd, "Cut", vidLength, outPutPath);

                        }


                    }
                });
        editNameIcon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showRenameDialog();
                    }
                });
        progressBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only user drags seek. playbackUpdater's setProgress calls arrive with
                        // fromUser false, so they never feed back into seekTo. Progress is in
                        // milliseconds, the unit seekTo takes.
                        if (fromUser) {
                            getVideoView().seekTo(progress);
                        }
                    }
                });

        // Runs last so that every listener above exists before the video and the range bars are
        // set up.
        startLoadingVideo();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Each name ends in the current epoch milliseconds, so calls made in different milliseconds
     * give different names. onPostCreate uses the generator for the active mode to fill in the
     * default output name.
     */
    public String generateMotionFileName() {
        long timestamp = System.currentTimeMillis();
        return "VIDEO_MOTION_" + timestamp;
    }

    public String generateMirrorFileName() {
        long timestamp = System.currentTimeMillis();
        return "VIDEO_MIRROR_" + timestamp;
    }

    public String generateGifFileName() {
        long timestamp = System.currentTimeMillis();
        return "VIDEO_GIF_" + timestamp;
    }

    public String generateCutFileName() {
        long timestamp = System.currentTimeMillis();
        return "VIDEO_CUT_" + timestamp;
    }

    /**
     * Reads the container's duration metadata, which MediaMetadataRetriever gives as text in
     * milliseconds, and returns an empty string if the source cannot be opened. The finally block
     * releases the retriever on both paths, even after the early return in catch, and ignores any
     * error from the release.
     */
    public String getVideoDuration(File videoFile) {

        String durationStr = "";

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {

            retriever.setDataSource(videoFile.getPath());

            durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        } catch (Exception e) {

            return durationStr;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }

        return durationStr;
    }

    /**
     * Opens a bottom sheet for a new output name. A blank or whitespace-only entry keeps the
     * current name; any other entry is stored as typed, without trimming. Both buttons close the
     * sheet.
     */
    public void showRenameDialog() {


        final View viewText = LayoutInflater.from(this).inflate(R.layout.bottom_text_rename_dialog, null);

        final BottomSheetDialog bottomSheetDialogEdit =
                new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);

        bottomSheetDialogEdit.setContentView(viewText);

        EditText edRename = viewText.findViewById(R.id.edRename);
        LinearLayout lcancelRename = viewText.findViewById(R.id.lcancelRename);
        CardView lSaveRename = viewText.findViewById(R.id.lSaveRename);


        lcancelRename.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
                            bottomSheetDialogEdit.dismiss();
                        }
                    }
                });
        lSaveRename.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String newName = edRename.getText().toString();

                        if (!newName.trim().isEmpty()) {

                            outputNameEdit.setText(newName);

                        }

                        if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
                            bottomSheetDialogEdit.dismiss();
                        }


                    }
                });


        bottomSheetDialogEdit.show();


    }

    public final void startLoadingVideo() {
        try {
            // Parses the URI on a single worker thread, then posts the view setup back with
            // runOnUiThread, because views may only be touched on the main thread. The thread
            // ends once that task is done.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(this::resolveVideoUri);
            executor.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the executor thread. Only the parse happens here; everything that touches views is
     * posted back to the main thread.
     */
    private void resolveVideoUri() {
        videoUri = Uri.parse(extras.getString("trim_video_uri"));
        runOnUiThread(this::onVideoUriReady);
    }

    /**
     * videoDuration is read first because initTrimConfig, loadThumbnails and setupRangeSeekbars
     * all use it. The player and the thumbnail loads start before the range bars get their values.
     */
    private void onVideoUriReady() {
        AppLogger.log("VideoUri:: " + videoUri);
        videoDuration = FileUtils.getVideoDurationSeconds(this, videoUri);
        playButton.setOnClickListener(this::onPlayButtonClicked);
        initTrimConfig();
        setupVideoPlayer(videoUri);
        loadThumbnails();
        setupRangeSeekbars();
    }

    private void onPlayButtonClicked(View v) {
        togglePlayback();
    }

    public final void initTrimConfig() {
        try {
            // trimOption must be non-null. The AssertionError thrown otherwise is not an
            // IllegalArgumentException, so the catch below does not stop it.
            if (trimOption == null) {
                throw new AssertionError();
            }
            // get trim video options
            trimType = FileUtils.getTrimType(trimOption.trimType);
            // Forcing fixedRange true keeps the single-position controller hidden for the life of
            // the screen.
            fixedRange = true;
            languageCode = null;
            defaultStart = 0;
            // Zero is never greater than zero, so defaultStart and defaultEnd both become
            // videoDuration; for a 90 s video each is 90.
            defaultStart = defaultStart > 0 ? defaultStart : videoDuration;
            defaultEnd = 0;
            defaultEnd = defaultEnd > 0 ? defaultEnd : videoDuration;

            if (trimType == 3) {
                // this trim type starts on an empty range, which setupRangeSeekbars sets
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // languageCode is always null at this point, so the Locale passed on is "en".
        V(new Locale(languageCode != null ? languageCode : "en"));
    }

    /**
     * The icon shows the action the next tap will take: pause while playing, play while paused.
     * Starting also reruns playbackUpdater, whose chain stopped when playback paused.
     */
    public final void togglePlayback() {
        if (videoView.isPlaying()) {
            playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
            videoView.pause();
        } else {
            playButton.setImageDrawable(getResources().getDrawable(R.drawable.iv_pause_white));
            videoView.start();
            playbackUpdater.run();

        }
    }

    /**
     * Converts seconds to the player's milliseconds, so 12 becomes 12000. Does nothing before
     * videoView is bound.
     */
    public final void seekVideoTo(long sec) {
        if (videoView != null) {
            videoView.seekTo((int) (sec * 1000));
        }
    }

    /**
     * Playback is started before preparation finishes. The prepared callback turns on looping,
     * starts the per-second progressUpdater loop and sizes progressBar to the duration in
     * milliseconds, then queues the first playbackUpdater tick.
     */
    public final void setupVideoPlayer(Uri mUri) {
        try {
            videoView.setVideoURI(mUri);
            videoView.start();
            videoView.setOnPreparedListener(
                    new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.setLooping(true);
                            //getDuration must be called after mp is prepared
                            startProgressUpdates();
                            getProgressBar().setMax(getVideoView().getDuration());
                            getProgressBar().postDelayed(getPlaybackUpdater(), 1000);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadThumbnails() {
        try {
            int secs = 1;
            long mDuration = videoDuration;
            // Spreads the eight frames evenly. mIntervals is the duration in seconds divided by 8,
            // and frameTime turns secs times that interval into microseconds, the unit Glide's
            // frame option takes. For an 80 s video the frames fall at 10, 20 and so on up to 80
            // s. Below 8 s the interval is 0, so every thumbnail shows the first frame.
            long mIntervals = mDuration / 8; //here 8 thumbnails
            for (ImageView img : thumbnails) {
                long frameTime = secs * mIntervals * 1000 * 1000;
                RequestOptions options = new RequestOptions().frame(frameTime);
                Glide.with(this)
                        .load(extras.getString("trim_video_uri"))
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .into(img);
                if (secs < mDuration) {
                    secs++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the range bar and its labels, feeds videoDuration to both bars, then sets a start
     * state for each trimType. endValue is set directly here because onRangeChanged only updates
     * it once the bar reports a change. Type 3 begins with endValue 0; every other type begins
     * with the full duration.
     */
    public final void setupRangeSeekbars() {
        rangeSeekbar.setVisibility(View.VISIBLE);
        startText.setVisibility(View.VISIBLE);
        endText.setVisibility(View.VISIBLE);
        seekbarController.F(videoDuration);
        seekbarController.a();
        rangeSeekbar.U(videoDuration);
        rangeSeekbar.d();
        rangeSeekbar.S(videoDuration);
        rangeSeekbar.d();
        if (trimType == 1) {
            // After initTrimConfig, defaultStart equals videoDuration.
            rangeSeekbar.Q(defaultStart);
            rangeSeekbar.d();
            endValue = videoDuration;

        } else if (trimType == 2) {
            rangeSeekbar.S(defaultEnd);
            rangeSeekbar.R(defaultEnd);
            rangeSeekbar.d();
            endValue = videoDuration;


        } else if (trimType == 3) {
            rangeSeekbar.S(0);
            rangeSeekbar.R(0);
            rangeSeekbar.d();
            endValue = 0;
        } else {
            // Any trimType other than 1, 2 or 3 passes 2 here.
            rangeSeekbar.R(2);
            rangeSeekbar.d();
            endValue = videoDuration;


        }

        if (fixedRange) {
            seekbarController.setVisibility(View.GONE);
        }
        // Listeners are attached only after the initial values are set.
        rangeSeekbar.setOnRangeSeekbarFinalValueListener((minValue, maxValue) -> onRangeFinalValue(minValue, maxValue));
        rangeSeekbar.setOnRangeSeekbarChangeListener((minValue, maxValue) -> onRangeChanged(minValue, maxValue));
        seekbarController.setOnSeekbarFinalValueListener(this::onSeekbarFinalValue);
    }

    /**
     * With fixedRange true, which initTrimConfig always sets, this changes nothing.
     */
    private void onRangeFinalValue(Number minValue, Number maxValue) {
        if (!fixedRange) {
            seekbarController.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The bar must report Long values, since both numbers are cast to Long. After setup,
     * startValue and endValue, the source of the save command's -ss and -t, change only here. For
     * example, moving the range to 5..20 seeks the preview to 5000 ms and labels both ends.
     */
    private void onRangeChanged(Number minValue, Number maxValue) {
        long mMin = (Long) minValue;
        long mMax = (Long) maxValue;
        if (startValue != mMin) {
            seekVideoTo(mMin);
            if (!fixedRange) {
                seekbarController.setVisibility(View.INVISIBLE);
            }
        }
        startValue = mMin;
        endValue = mMax;
        startText.setText(FileUtils.formatDuration(mMin));
        endText.setText(FileUtils.formatDuration(mMax));
        seekVideoTo(mMin);
        if (trimType == 3) {
            onTrimRangeChanged(mMin, mMax);
        }
    }

    /**
     * Keeps the controller inside the chosen range. A value strictly inside seeks the video; a
     * value beyond either end is pushed back to that end, and only past the start does it also
     * seek a playing video there. A value exactly equal to startValue or endValue matches no
     * branch and changes nothing.
     */
    private void onSeekbarFinalValue(Number value) {
        long position = (Long) value;
        if (position < endValue && position > startValue) {
            seekVideoTo(position);
        } else if (position > endValue) {
            seekbarController.G((int) endValue);
            seekbarController.a();
        } else if (position < startValue) {
            seekbarController.G((int) startValue);
            seekbarController.a();

            if (videoView.isPlaying()) {
                seekVideoTo(startValue);
            }
        }
    }

    public final void onTrimRangeChanged(long minValue, long maxValue) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 115 is handled. If every permission is granted the video is reloaded;
        // otherwise a toast is shown and the screen closes.
        if (requestCode == 115) {
            if (areAllPermissionsGranted(grantResults)) {
                startLoadingVideo();
            } else {
                Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the player is paused here; the progressUpdater loop keeps running until onDestroy.
        videoView.pause();
    }

    @Override
    public void onDestroy() {
        // Pauses playback, closes a loading dialog that is showing, removes the app-private file
        // temp_file if it exists, and stops progressUpdater. playbackUpdater ends by itself once
        // the video is not playing.
        super.onDestroy();
        if (videoView != null) {
            videoView.pause();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        this.deleteFile("temp_file");
        stopProgressUpdates();
    }


    /**
     * Returns true for an empty array, because no entry fails the check.
     */
    public final boolean areAllPermissionsGranted(int... grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs one update now; the runnable schedules the rest itself on handler every second.
     */
    public void startProgressUpdates() {
        progressUpdater.run();
    }


    /**
     * Removes the pending progressUpdater posts from handler, ending the loop started in
     * onPrepared.
     */
    public void stopProgressUpdates() {
        handler.removeCallbacks(progressUpdater);
    }


}
