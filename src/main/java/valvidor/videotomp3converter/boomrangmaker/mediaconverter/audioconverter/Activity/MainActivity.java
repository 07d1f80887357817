/*
 * Serves as the home screen: it builds a two-column grid of tools from three parallel string-array
 * resources, and on a tap opens the chosen tool's screen, sometimes after an interstitial ad. On
 * creation it starts two background tasks. One fills SplashActivity.videoList from the MediaStore
 * video table, and the other walks external storage for .gif files to fill the static gifList. It
 * also starts a repeating main-thread runner that drains a static queue of UI actions posted from
 * other threads. The query task is kept in a field so onResume and onBackPressed can check or
 * cancel it.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.Level;
import com.arthenica.mobileffmpeg.Signal;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.arthenica.smartexception.java.Exceptions;

import app.media.adapters.ToolAdapter;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.listeners.ToolClickListener;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.ToolItem;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.VideoModel2;
import app.editor.AppHelper;
import app.editor.FileSizeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class MainActivity extends AppCompatActivity implements ToolClickListener {
    /**
     * Task started in onCreate; onResume reloads only once it has FINISHED, and onBackPressed
     * cancels it while it is RUNNING.
     */
    public QueryMediaTask mediaQueryTask;
    /**
     * Screen type of the latest tapped tool, read by the ad callbacks when they open the screen
     * after the ad closes or fails to load.
     */
    public String clickedScreenType;

    private static final String TAG = "VideoMp3";

    static {
        // Registers com.arthenica as a root package with the Exceptions library, whose
        // getStackTraceString formats the errors logged in uiQueueRunner.
        Exceptions.registerRootPackage("com.arthenica");
    }

    /**
     * Actions from any thread arrive here through postToUi; the concurrent queue lets background
     * threads add while the main thread polls.
     */
    public static final Queue<Callable<Object>> mainThreadQueue = new ConcurrentLinkedQueue<>();
    /**
     * Created without a Looper argument, so it binds to the looper of the thread that first loads
     * this class, and uiQueueRunner runs on that thread.
     */
    public static final Handler mainHandler = new Handler();
    // Runs all queued UI actions, then schedules itself again.
    public static final Runnable uiQueueRunner = new Runnable() {
        public void run() {
            while (true) {
                Callable callable = MainActivity.mainThreadQueue.poll();
                if (callable != null) {
                    try {
                        callable.call();
                    } catch (Exception e) {
                        // An action that throws is logged and skipped, so one failure doesn't stop
                        // the rest of the queue or the rescheduling.
                        Log.e(TAG, String.format("Running UI action received error.%s.", Exceptions.getStackTraceString(e)));
                    }
                } else {
                    // Queue is empty: poll again in 250 ms, so a posted action waits up to about
                    // that long plus the time taken by actions ahead of it.
                    MainActivity.mainHandler.postDelayed(this, 250);
                    return;
                }
            }
        }
    };

    /**
     * Parallel arrays from resources: entry i of each array forms the i-th tool in initViews.
     */
    public String[] actionTexts;
    public String[] actionImages;
    public String[] actionScreenTypes;
    public ArrayList<ToolItem> actionItems = new ArrayList<>();
    public ToolAdapter actionAdapter;
    public RecyclerView actionList;
    // backButton on activity
    public ImageView backButton;
    public FrameLayout bannerFrame;
    public InterstitialAd interstitialAd;
    public ProgressDialog adProgressDialog;
    /**
     * Replaced as a whole by LoadGifsTask when its scan finishes, and empty until then.
     */
    public static ArrayList<VideoModel2> gifList = new ArrayList<>();

    /**
     * Set by openScreen for any screen type that falls through to the video list, as a static that
     * other screens can read.
     */
    public static String selectedScreenType;

    public AppHelper bannerHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Kept in a field so onBackPressed can cancel it. It fills the shared list anew, so a second
        // visit to this screen doesn't list every video twice.
        SplashActivity.videoList.clear();
        mediaQueryTask = new QueryMediaTask();
        mediaQueryTask.execute("get");

        bannerHelper = new AppHelper();
        initViews();
        LoadGifsTask loadGifsTask = new LoadGifsTask();
        loadGifsTask.execute("get");
        // Starts the UI queue loop; onDestroy removes it from mainHandler again.
        scheduleUiRunner();
        logCameras();

        // Tells the mobile-ffmpeg native layer to ignore SIGXCPU and raises its log level to
        // debug.
        Config.ignoreSignal(Signal.SIGXCPU);
        Config.setLogLevel(Level.AV_LOG_DEBUG);
    }

    public static void scheduleUiRunner() {
        mainHandler.postDelayed(uiQueueRunner, 250);
    }

    /**
     * Can be called from any thread; the action runs on mainHandler's thread during the next pass
     * of uiQueueRunner.
     */
    public static void postToUi(Callable<Object> callable) {
        mainThreadQueue.add(callable);
    }

    /**
     * Shown while an interstitial loads. Touching outside can't dismiss it, and both load
     * callbacks hide it.
     */
    public void showAdProgress() {
        adProgressDialog = new ProgressDialog(MainActivity.this);
        adProgressDialog.setMessage("Ads is loading....");
        adProgressDialog.setCanceledOnTouchOutside(false);
        adProgressDialog.show();
    }

    public void hideAdProgress() {
        // Guarded so that a second call, or one made before showAdProgress, does nothing.
        if (adProgressDialog != null && adProgressDialog.isShowing()) {
            adProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacks(uiQueueRunner);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the shared list is empty once onCreate's load has finished, so the two
        // loads never fill one list twice. The list is replaced first, then refilled in the background.
        if (SplashActivity.videoList.size() == 0 && mediaQueryTask.getStatus() == AsyncTask.Status.FINISHED) {
            SplashActivity.videoList = new ArrayList<>();
            QueryMediaTask queryTask = new QueryMediaTask();
            queryTask.execute("get");
        }
    }

    /**
     * Reads the duration in milliseconds from the file's metadata and formats it as MM:SS, or as
     * HH:MM:SS when there are whole hours. For 95000 ms, 95 s gives 01:35. For 3725000 ms, 3725 s
     * gives 5 s, 62 % 60 = 2 min and 1 h, so 01:02:05. Hours wrap at 24. Any failure, such as an
     * unreadable file or a missing key, returns the empty string.
     */
    public String getVideoDuration(File finalFile) {
        String timeInHHMMSS = "";
        try {

            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            String duration;
            try {
                metaRetriever.setDataSource(finalFile.getPath());
                duration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } finally {
                // Released in finally so the native retriever is freed even when setDataSource
                // throws.
                metaRetriever.release();
            }
            long time = Long.parseLong(duration);
            long totalSeconds = time / 1000;
            long seconds = totalSeconds % 60;
            long minutes = totalSeconds / 60 % 60;
            long hours = totalSeconds / 60 / 60 % 24;
            if (hours == 0) {
                timeInHHMMSS = String.format("%02d:%02d", minutes, seconds);
            } else {
                timeInHHMMSS = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            }
        } catch (Exception ignore) {

        }
        return timeInHHMMSS;
    }

    @Override
    public void onBackPressed() {
        // Cancels the video query only while it is still running, then closes the screen.
        if (mediaQueryTask.getStatus() == AsyncTask.Status.RUNNING) {
            mediaQueryTask.cancel(true);
        }
        finish();
    }

    /**
     * Scans storage for GIFs off the main thread; the bitmap result is always null and
     * onPostExecute adds nothing.
     */
    public class LoadGifsTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(String... strings) {
            loadGifs();
            return null;
        }

        public Bitmap loadGifs() {
            // Starts at the external storage root, so the whole shared storage tree is walked; the
            // static list is swapped in only when the walk completes.
            gifList = collectGifs(Environment.getExternalStorageDirectory().getAbsolutePath());
            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
        }
    }

    /**
     * Walks directoryPath depth first. Each file whose name ends with the case-sensitive suffix
     * .gif becomes a VideoModel2 with its path, name and formatted size. An unreadable directory
     * makes listFiles return null. The resulting exception, like any other, is caught, and the
     * call returns what it had gathered so far, often an empty list.
     */
    public ArrayList<VideoModel2> collectGifs(String directoryPath) {
        ArrayList<VideoModel2> gifs = new ArrayList<>();
        try {
            File directory = new File(directoryPath);
            File[] files = directory.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    // Each subdirectory is walked by a nested call, and its GIFs are appended to
                    // this level's list.
                    if (collectGifs(file.getAbsolutePath()) != null) {
                        gifs.addAll(collectGifs(file.getAbsolutePath()));
                    } else {
                        return gifs;
                    }
                } else if (file.getName().endsWith(".gif")) {
                    VideoModel2 gif = new VideoModel2();
                    gif.setPath(file.getAbsolutePath());
                    gif.setName(file.getName());
                    gif.setSize(FileSizeFormatter.formatSize(file.length()));
                    gifs.add(gif);
                }
            }
        } catch (Exception e) {
        }
        return gifs;
    }

    /**
     * Logs each camera ID that the mobile-ffmpeg Config reports as supported, or a single line
     * when there are none.
     */
    public void logCameras() {
        List<String> cameras = Config.getSupportedCameraIds(this);

        if (cameras.size() == 0) {
            Log.d(TAG, "No supported cameras found.");
        } else {
            for (String camera : cameras) {
                Log.d(TAG, "Supported camera detected: " + camera);
            }
        }
    }

    /**
     * Fills SplashActivity.videoList off the main thread; its callers clear or replace the list
     * before starting it.
     */
    public class QueryMediaTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(String... strings) {
            queryMedia();
            return null;
        }

        public Bitmap queryMedia() {
            ContentResolver contentResolver = MainActivity.this.getContentResolver();
            // Null projection, selection and sort order: every column of every external video row,
            // in the provider's default order.
            Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Columns are looked up by name; title gives the display name and _data gives
                    // the file path used for size and duration.
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    cursor.getString(cursor.getColumnIndex("duration"));
                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                    VideoModel2 videoModel = new VideoModel2();
                    File f = new File(path);
                    videoModel.setName(title);
                    videoModel.setPath(path);

                    // When the duration can't be read, 00:01 is stored instead of an empty string.
                    if (MainActivity.this.getVideoDuration(f).isEmpty()) {
                        videoModel.setDuration("00:01");
                    } else {
                        videoModel.setDuration(MainActivity.this.getVideoDuration(f));
                    }

                    videoModel.setFile(f);
                    videoModel.setSize(FileSizeFormatter.formatSize(f.length()));
                    // Appended as each row is read, so the list grows while the scan runs.
                    SplashActivity.videoList.add(videoModel);

                } while (cursor.moveToNext());

            }
            // Closed even when the cursor held no rows.
            if (cursor != null) {
                cursor.close();
            }

            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
        }

    }

    /**
     * Looks up the views and builds one ToolItem for each entry of the text array. Each item uses
     * the same index in the screen type and image arrays, so those arrays must be at least as
     * long. The grid has two columns, and the adapter reports taps back to onItemClick through
     * this activity as its ToolClickListener.
     */
    public void initViews() {
        actionList = findViewById(R.id.rvAction);
        backButton = findViewById(R.id.ivBack);
        bannerFrame = findViewById(R.id.frameBanner);

        actionTexts = getResources().getStringArray(R.array.text);
        actionImages = getResources().getStringArray(R.array.image);
        actionScreenTypes = getResources().getStringArray(R.array.screenType);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so a running query is cancelled too.
                onBackPressed();
            }
        });

        for (int i = 0; i < actionTexts.length; i++) {
            actionItems.add(new ToolItem(actionScreenTypes[i], actionImages[i], actionTexts[i]));
        }

        actionAdapter = new ToolAdapter(MainActivity.this, actionItems, this);
        actionList.setLayoutManager(new GridLayoutManager(this.getApplicationContext(), 2));
        actionList.setAdapter(actionAdapter);
        bannerHelper.loadBannerAd(MainActivity.this, bannerFrame);

    }

    /**
     * Matches screenType case-insensitively. GIFLIST, AUDIOCUT and AUDIOMERGE each open their own
     * screen, and AUDIOCUT adds the extra from=AUDIOCUT. Any other value is stored in
     * selectedScreenType and opens the video list with which=main. A null type does nothing.
     */
    public void openScreen(String screenType) {

        if (screenType != null) {
            if (screenType.toUpperCase().equals("GIFLIST")) {
                Intent intent = new Intent(getApplicationContext(), GifListActivity.class);
                startActivity(intent);
            } else if (screenType.toUpperCase().equals("AUDIOCUT")) {
                Intent intent = new Intent(getApplicationContext(), AudioListActivity.class);
                intent.putExtra("from", "AUDIOCUT");
                startActivity(intent);
            } else if (screenType.toUpperCase().equals("AUDIOMERGE")) {
                Intent intent = new Intent(getApplicationContext(), AudioMergerActivity.class);
                startActivity(intent);
            } else {
                selectedScreenType = screenType;
                Intent intent = new Intent(getApplicationContext(), VideoListActivity.class);
                intent.putExtra("which", "main");
                startActivity(intent);
            }
        }
    }

    /**
     * Shows an interstitial on the first tap and then on every adInterval-th tap after it. With an
     * interval of 3, counter 0 shows an ad and becomes 1, and counters 1 and 2 open the screen
     * directly. At 3 the counter resets to 0, so the fourth tap shows an ad. The counter is a
     * static in AppHelper, so it is shared with any other screen that uses it.
     */
    @Override
    public void onItemClick(int position) {
        String screenType = actionItems.get(position).getScreenType();

        clickedScreenType = screenType;
        if (AppHelper.adCounter == AppHelper.adInterval) {
            AppHelper.adCounter = 0;
        }
        if (AppHelper.adCounter == 0) {
            showAdProgress();
            // On this path the screen opens only from a callback: after the ad is dismissed, or
            // right away when loading fails.
            InterstitialAd.load(MainActivity.this, getString(R.string.inter_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    hideAdProgress();
                    MainActivity.this.interstitialAd = interstitialAd;
                    Log.i("TAG", "onAdLoaded");
                    interstitialAd.show(MainActivity.this);
                    // The callback is set right after show; openScreen runs once the user
                    // dismisses the ad.
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            openScreen(clickedScreenType);

                        }


                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    hideAdProgress();
                    openScreen(clickedScreenType);
                }

            });
        } else {
            openScreen(screenType);
        }
        // Incremented on every tap, including taps that showed an ad.
        AppHelper.adCounter++;
    }
}
