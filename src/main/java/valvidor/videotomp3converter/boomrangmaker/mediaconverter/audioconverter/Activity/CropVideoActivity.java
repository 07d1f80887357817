/*
 * Plays one video file, lets the user pick a time range and a rectangle on it, and then runs
 * ffmpeg through ConversionController either to crop the video to that rectangle or to blur that
 * rectangle in place, for the chosen range only. The "from" extra picks the mode ("crop", or
 * anything else for blur) and the toolbar title. The range comes from the range seekbar listeners,
 * which keep startTime and endTime in seconds, and the rectangle comes from CropVideoView.
 * onCreate starts the player first, then parses the URI on a worker thread. Back on the UI thread
 * it reads the duration, applies trim options, loads thumbnails and sets up the seekbars, in that
 * order, since each later step reads videoDuration.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity;

import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.google.gson.Gson;

import media.convert.task.ConversionController;
import app.editor.AppHelper;
import app.player.VideoPlayer;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.utils.AppLogger;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.utils.EditOptions;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.utils.FileUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.CropModule.CropVideoView;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class CropVideoActivity extends AppCompatActivity implements VideoPlayer.UpdateListener {

    TextView startDurationText;
    TextView endDurationText;
    ImageView backButton;
    ImageView playButton;
    ImageView cropDoneButton;
    /**
     * End of the chosen range in seconds; it is seeded in setupSeekbars and then updated by
     * onRangeChanged.
     */
    long endTime = 0;
    CrystalSeekbar seekbar;
    CrystalRangeSeekbar rangeSeekbar;
    /**
     * Start of the chosen range in seconds; the crop and blur commands pass it as -ss.
     */
    long startTime = 0;
    Bundle extras;
    String fromType;
    /**
     * Set to true by applyTrimOptions once the trim type is read, which keeps the position seekbar
     * hidden in setupSeekbars and in the range listeners.
     */
    boolean seekbarHidden;
    ConversionController ffmpegRunner;
    ImageView[] frameThumbnails;

    /**
     * True when the last play/pause tap started playback; onStart then resumes the player when the
     * activity comes back to the foreground.
     */
    boolean resumeOnStart = false;


    String videoPath;

    AppHelper adsManager;
    FrameLayout bannerContainer;
    TextView toolbarTitle;

    EditOptions trimOptions;
    private Uri videoUri;
    /**
     * Duration in seconds from FileUtils.getVideoDurationSeconds; it sets the seekbar bounds and
     * the thumbnail spacing.
     */
    private long videoDuration;

    VideoPlayer playerManager;
    CropVideoView cropVideoView;

    private long lastClickTime = 0;
    private int trimType;
    private long trimStart;
    private long trimEnd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_video);

        Intent intent = getIntent();

        extras = getIntent().getExtras();
        videoPath = extras.getString("trim_video_uri");
        fromType = extras.getString("from");

        Gson gson = new Gson();
        String json = intent.getStringExtra("trim_video_option");
        trimOptions = gson.fromJson(json, EditOptions.class);

        // initViews reads fromType for the title, so the extras must be read before it, and
        // loadVideo then needs the cropVideoView that initViews finds.
        initViews();
        backButton.setOnClickListener(v -> {
            finish();
        });

        loadVideo(videoPath);
        startBackgroundLoad();

        playButton.setOnClickListener(v -> {
            togglePlayPause();
        });

        cropDoneButton.setOnClickListener(v -> {
            // Taps within 1000 ms of the last accepted one are ignored, so one press starts one
            // job.
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                return;
            }
            this.lastClickTime = SystemClock.elapsedRealtime();
            // Pauses the preview before the job is started.
            playerManager.setPlayWhenReady(false);

            // matches takes a regex, and "crop" matches only the whole string "crop"; any other
            // value takes the blur branch.
            if (fromType.matches("crop")) {
                File outputDir = new File(getExternalFilesDir(CropVideoActivity.this.getApplicationContext().getResources().getString(R.string.app_name)).toString());
                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }
                File outputFile = new File(outputDir, createCropFileName() + ".mp4");
                String absolutePath = outputFile.getAbsolutePath();

                String startTimeString = String.valueOf(startTime);
                // The range is in seconds, so length is the clip length in seconds and time is the
                // same length in milliseconds. For example, start 5 and end 12 give -ss 5, -t 7
                // and a time of 7000.
                int length = (int) (endTime - startTime);
                String lengthString = String.valueOf(length);

                float time = Float.parseFloat(lengthString) * 1000f;
                Rect cropRect = cropVideoView.getCropRect();

                // The rect's right and bottom fill ffmpeg's width and height slots, and left and
                // top fill its x and y offset.
                String crop = String.format("crop=%d:%d:%d:%d", cropRect.right, cropRect.bottom, cropRect.left, cropRect.top);

                String[] command = {"-y", "-ss", startTimeString, "-i", ffmpegRunner.exportVideo(videoPath), "-t", lengthString,
                        "-filter_complex", crop, "-b:v", "8000k", absolutePath};

                this.ffmpegRunner.execute(command, "CropVideo", time, absolutePath);
            } else {
                File outputDir = new File(getExternalFilesDir(CropVideoActivity.this.getApplicationContext().getResources().getString(R.string.app_name)).toString());
                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }
                File outputFile = new File(outputDir, createBlurFileName() + ".mp4");
                String absolutePath = outputFile.getAbsolutePath();

                String startTimeString = String.valueOf(startTime);
                int length = (int) (endTime - startTime);
                String lengthString = String.valueOf(length);

                float time = Float.parseFloat(lengthString) * 1000f;

                Rect cropRect = cropVideoView.getCropRect();

                // Blur the selected area and lay it back over the original frame
                String[] command = {"-y", "-ss", startTimeString, "-i", ffmpegRunner.exportVideo(videoPath), "-t", lengthString,
                        "-filter_complex", "[0:v]crop=" + cropRect.right + ":" + cropRect.bottom + ":" + cropRect.left + ":" + cropRect.top + ",gblur=30[blurred];[0:v][blurred]overlay=" + cropRect.left + ":" + cropRect.top + "[v]",
                        "-map", "[v]", "-map", "0:a?", "-c:a", "copy", "-crf", "25", "-b:v", "8000k",
                        "-preset", "ultrafast", absolutePath, "-hide_banner"};

                // The blurred crop is overlaid at left:top, the rect's own corner. "-map 0:a?"
                // maps audio only if the input has any, and -c:a copy passes it through unchanged,
                // so videos without sound still convert.
                this.ffmpegRunner.execute(command, "CropVideo", time, absolutePath);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void loadVideo(String path){
        File file = new File(path);
        // A missing file ends the screen with RESULT_CANCELED before any player is made, which is
        // why onDestroy checks playerManager for null.
        if (!file.exists()){
            Toast.makeText(this, "File doesn't exists", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        playerManager = new VideoPlayer(this);
        cropVideoView.setPlayer(playerManager.getPlayer());
        playerManager.prepare(this,path);
        playerManager.setUpdateListener(this);
        playerManager.setPlayWhenReady(true);

        configureVideoSize(path);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(resumeOnStart)
            playerManager.setPlayWhenReady(true);
    }

    private void seekTo(long timeInSeconds) {
        if (playerManager != null) {
            // Converts seconds to the milliseconds the player takes; for example, 7 s becomes
            // 7000.
            int timeInMilliSeconds = (int) (timeInSeconds * 1000);
            playerManager.seekTo(timeInMilliSeconds);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        playerManager.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        if (playerManager != null)
            playerManager.release();
        super.onDestroy();
    }

    private void configureVideoSize(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(new File(videoPath).getAbsolutePath());

        int videoWidth = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int videoHeight = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        int videoRotation = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        // Errors from release are swallowed so that a failing release does not stop the size from
        // reaching cropVideoView.
        try {
            retriever.release();
        } catch (Exception e) {
        }

        cropVideoView.setVideoSize(videoWidth,videoHeight,videoRotation);
    }

    void initViews(){
        playButton = findViewById(R.id.ivPlay);
        cropDoneButton = findViewById(R.id.ivCropDone);
        rangeSeekbar = findViewById(R.id.range_seek_bar);
        startDurationText = findViewById(R.id.txt_start_duration);
        endDurationText = findViewById(R.id.txt_end_duration);
        seekbar = findViewById(R.id.seekbar_controller);
        toolbarTitle = findViewById(R.id.txtToolBar);
        backButton = findViewById(R.id.ivBack);
        ffmpegRunner = new ConversionController(this);
        adsManager = new AppHelper();
        bannerContainer = findViewById(R.id.frameBanner);
        adsManager.loadBannerAd(this,bannerContainer);
        cropVideoView = findViewById(R.id.cropVideoView);

        ImageView image_one = findViewById(R.id.image_one);
        ImageView image_two = findViewById(R.id.image_two);
        ImageView image_three = findViewById(R.id.image_three);
        ImageView image_four = findViewById(R.id.image_four);
        ImageView image_five = findViewById(R.id.image_five);
        ImageView image_six = findViewById(R.id.image_six);
        ImageView image_seven = findViewById(R.id.image_seven);
        ImageView image_eight = findViewById(R.id.image_eight);
        // loadThumbnails fills these eight views in array order.
        frameThumbnails = new ImageView[]{image_one, image_two, image_three, image_four, image_five, image_six, image_seven, image_eight};

        new Handler();
        // Uses the same test as the done handler, so the title matches the mode the done button
        // runs.
        if (fromType.matches("crop")){
            toolbarTitle.setText("Crop Video");
        }else{
            toolbarTitle.setText("Blur Mask Video");
        }
    }

    private void startBackgroundLoad() {
        try {
            // A single-thread executor runs parseVideoUri off the main thread; shutdown lets that
            // queued task finish and then frees the thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(this::parseVideoUri);
            executor.shutdown();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseVideoUri() {
        videoUri = Uri.parse(videoPath);
        // The duration lookup, thumbnails and seekbars touch views, so they run back on the UI
        // thread.
        this.runOnUiThread(() -> onUriReady());
    }

    private void onUriReady() {
        AppLogger.log("VideoUri:: " + videoUri);
        // Read first because applyTrimOptions, loadThumbnails and setupSeekbars all use
        // videoDuration.
        videoDuration = FileUtils.getVideoDurationSeconds(this, videoUri);
        applyTrimOptions();
        loadThumbnails();
        setupSeekbars();
    }

    private void applyTrimOptions() {
        try {
            // A null option set raises AssertionError, which the catch below does not cover. An
            // IllegalArgumentException thrown here is logged and swallowed, leaving trimType at 0
            // and seekbarHidden false.
            if (trimOptions == null)
                throw new AssertionError();

            trimType = FileUtils.getTrimType(trimOptions.trimType);
            seekbarHidden = true;
            // Both trim bounds start at the full duration; setupSeekbars reads them for types 1
            // and 2.
            trimStart = videoDuration;
            trimEnd = videoDuration;

            if (trimType != 3)
                return;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return;
        }
    }

    private void loadThumbnails() {
        try {
            // One frame per thumbnail, spread evenly over the video
            long interval = videoDuration / 8;
            int time = 1;
            for (ImageView imageView : frameThumbnails) {
                // Multiplying by 1,000,000 turns seconds into the microseconds Glide's frame
                // option takes. For an 80 s video the interval is 10, giving frames at 10, 20, …
                // 80 s. Under 8 s the interval is 0 and each thumbnail asks for frame time 0.
                long microSecond = 1000000L * time * interval;
                RequestOptions options = new RequestOptions().frame(microSecond);

                Glide.with(this).load(videoPath).apply(options).transition(DrawableTransitionOptions.withCrossFade(300)).into(imageView);
                if (time < videoDuration)
                    time++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String createCropFileName() {
        return "VIDEO_CROP_" + System.currentTimeMillis();
    }

    public String createBlurFileName() {
        return "VIDEO_BLUR_" + System.currentTimeMillis();
    }

    private void setupSeekbars() {
        rangeSeekbar.setVisibility(View.VISIBLE);
        startDurationText.setVisibility(View.VISIBLE);
        endDurationText.setVisibility(View.VISIBLE);

        seekbar.F(videoDuration);
        seekbar.a();

        rangeSeekbar.U(videoDuration);
        rangeSeekbar.d();

        rangeSeekbar.S(videoDuration);
        rangeSeekbar.d();

        // Branches on the trim type from applyTrimOptions. endTime starts at videoDuration in
        // every branch except type 3, where it starts at 0, until the first range change.
        if (trimType == 1) {
            rangeSeekbar.Q(trimStart);
            rangeSeekbar.d();
            endTime = videoDuration;
        } else if (trimType == 2) {
            rangeSeekbar.S(trimEnd);
            rangeSeekbar.R(trimEnd);
            rangeSeekbar.d();
            endTime = videoDuration;
        } else if (trimType == 3) {
            rangeSeekbar.S(0);
            rangeSeekbar.R(0);
            rangeSeekbar.d();
            endTime = 0;
        } else {
            rangeSeekbar.R(2f);
            rangeSeekbar.d();
            endTime = videoDuration;
        }

        if (seekbarHidden)
            seekbar.setVisibility(View.GONE);

        rangeSeekbar.setOnRangeSeekbarFinalValueListener(this::onRangeFinalValue);
        rangeSeekbar.setOnRangeSeekbarChangeListener(this::onRangeChanged);
        seekbar.setOnSeekbarFinalValueListener(this::onSeekbarFinalValue);
    }

    private void onRangeFinalValue(Number minValue, Number maxValue) {
        // Shows the position seekbar again once the user lets go of a handle, unless the trim
        // options keep it hidden.
        if (!seekbarHidden)
            seekbar.setVisibility(View.VISIBLE);
    }

    private void onRangeChanged(Number minValue, Number maxValue) {
        // The casts need the bars to report Long values; any other Number type fails the cast.
        long min = (long) minValue;
        long max = (long) maxValue;

        // A moved start handle also hides the position seekbar while it slides, unless the seekbar
        // is kept hidden; either handle ends with a seek to the start.
        if (startTime != min) {
            seekTo(min);

            if (!seekbarHidden)
                // Hide seekbar while handle is sliding
                seekbar.setVisibility(View.INVISIBLE);
        }

        startTime = min;
        endTime = max;

        startDurationText.setText(FileUtils.formatDuration(min));
        endDurationText.setText(FileUtils.formatDuration(max));

        // Seekto trim startTime when slider value changes
        seekTo(min);
    }

    private void onSeekbarFinalValue(Number value) {
        long position = (long) value;
        // Positions strictly between startTime and endTime just seek. Outside the range, the
        // seekbar's G is called with the nearer bound: with a range of 5 to 20, a value of 25
        // gives G(20) and a value of 3 gives G(5). A value equal to either bound triggers neither
        // branch.
        if (position < this.endTime && position > this.startTime) {
            seekTo(position);
            return;
        }

        if (position > this.endTime) {
            seekbar.G((int) endTime);
            seekbar.a();
        } else if (position < this.startTime) {
            seekbar.G((int) startTime);
            seekbar.a();

            // Only below the start, and only while playing, does the player jump to startTime;
            // past the end it stays where it was.
            if (playerManager.isPlaying())
                seekTo(this.startTime);
        }
    }

    private void togglePlayPause() {
        // Records the state being switched to, so it is true when this tap starts playback.
        resumeOnStart = !playerManager.isPlaying();

        if (playerManager.isPlaying()) {
            playerManager.setPlayWhenReady(!playerManager.isPlaying());
            playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
        } else {
            playerManager.setPlayWhenReady(!playerManager.isPlaying());
            playButton.setImageDrawable(getResources().getDrawable(R.drawable.iv_pause_black));
        }
    }
}
