/*
 * Shows the device's videos in a two-column grid and either sends a tapped video to the editing
 * screen picked elsewhere or collects several videos for merging. The "which" extra sets the mode.
 * In "main" mode the screen uses VideoAdapter with search and click routing. Any other value uses
 * MultiVideoAdapter, and the done button appends the selection to the static mergeList. Both modes
 * read the shared SplashActivity.videoList, which LoadVideosTask fills from MediaStore in the
 * background when it is empty. Mute runs a stream-copy, no-audio command through
 * ConversionController into a timestamped file.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;

import app.editor.AppHelper;
import app.editor.FileSizeFormatter;
import app.media.adapters.MultiVideoAdapter;
import app.media.adapters.VideoAdapter;
import media.convert.task.ConversionController;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.VideoModel2;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.utils.EditOptions;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

/**
 * Implements OnVideoClickListener because initViews and the search handler pass this activity to
 * VideoAdapter, which reports taps back through onVideoClick.
 */
public class VideoListActivity extends AppCompatActivity implements
        VideoAdapter.OnVideoClickListener {
    public AppHelper appHelper;
    public MultiVideoAdapter multiVideoAdapter;

    public FrameLayout bannerFrame;
    /**
     * Static, so the selection survives finish() once done is pressed. This class only ever
     * appends to it and never clears it, so each done press adds the current selection again.
     */
    public static ArrayList<VideoModel2> mergeList = new ArrayList();
    public VideoAdapter videoAdapter;

    // variables
    public String source;
    public EditText etSearch;
    public RecyclerView rvVideoList;
    public ImageView ivBack, ivDone, ivMore;
    public ImageView ivSearch;
    public LinearLayout lSearchMenu;
    public ConversionController conversionController;

    /**
     * Static accessor that the anonymous search listener uses to reach the grid when it installs
     * its filtered adapter.
     */
    public static RecyclerView getRecyclerView(VideoListActivity videoListActivity) {
        return videoListActivity.rvVideoList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        //Get Intent Data
        source = getIntent().getStringExtra("which");

        //Init Views
        initViews();

        // Set Listeners
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the multi-select adapter's chosen items into the shared mergeList before
                // closing. Leaving by back or the back icon skips this step, so that selection is
                // dropped.
                mergeList.addAll(multiVideoAdapter.getSelectedItems());
                finish();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false for any other
                // action leaves it to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = v.getText().toString();

                    ArrayList<VideoModel2> selectedSearchList = new ArrayList<>();

                    // Scans the whole shared list and keeps each entry whose name contains the
                    // query in any case. For example, "cat" matches "My Cat Clip". An empty query
                    // matches every entry.
                    for (int i = 0; i < SplashActivity.videoList.size(); i++) {
                        if (containsIgnoreCase(SplashActivity.videoList.get(i).getName(), search)) {
                            VideoModel2 videoModel = new VideoModel2();
                            // Builds a fresh model from the file instead of reusing the list
                            // entry. This lets search results carry a thumbnail and a modified
                            // date, which LoadVideosTask leaves out.
                            File ff = new File(SplashActivity.videoList.get(i).getPath());

                            videoModel.setPath(ff.getPath());

                            // An empty string from getVideoDuration means the metadata could not
                            // be read or parsed. Such videos show "00:01", the same fallback the
                            // loader uses.
                            if (getVideoDuration(ff).isEmpty()) {
                                videoModel.setDuration("00:01");
                            } else {
                                videoModel.setDuration(getVideoDuration(ff));
                            }
                            videoModel.setThumbnail(createThumbnail(ff.getPath()));
                            videoModel.setFile(ff);
                            videoModel.setName(ff.getName());
                            videoModel.setSize(FileSizeFormatter.formatSize(ff.length()));
                            videoModel.setDate(AppHelper.dateFormat.format(ff.lastModified()));
                            selectedSearchList.add(videoModel);
                        }
                    }

                    // Replaces the grid's adapter with one over the filtered copy. The shared list
                    // itself is left unchanged, and a later onPostExecute notifies whichever
                    // adapter is installed at that time.
                    videoAdapter = new VideoAdapter(getApplicationContext(),
                            selectedSearchList, VideoListActivity.this);
                    GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
                    getRecyclerView(VideoListActivity.this).setLayoutManager(mLayoutManager);
                    getRecyclerView(VideoListActivity.this).setAdapter(videoAdapter);
                    return true;
                }

                return false;
            }
        });

        // The search icon only reveals the search bar. Nothing in this class hides it again.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lSearchMenu.setVisibility(View.VISIBLE);
            }
        });


    }

    /**
     * Asks for confirmation before muting inPut into outPut. The conversion starts only from the
     * Mute button, and Cancel just closes the sheet.
     */
    public void showMuteDialog(String outPut, String inPut) {

        View viewText = LayoutInflater.from(VideoListActivity.this).inflate(R.layout.dialog_mute, null);
        BottomSheetDialog bottomSheetDialogEdit = new BottomSheetDialog(VideoListActivity.this, R.style.BottomSheetDialogTheme);
        bottomSheetDialogEdit.setContentView(viewText);

        TextView txtMute = viewText.findViewById(R.id.txtMute);
        TextView txtCancel = viewText.findViewById(R.id.txtCancel);

        txtMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The sheet is closed before the conversion is started.
                if (bottomSheetDialogEdit != null)
                    if (bottomSheetDialogEdit.isShowing()) {
                        bottomSheetDialogEdit.dismiss();
                    }

                // The conversion is given the duration in milliseconds, parsed from the raw
                // metadata string. A missing duration counts as the 00:01 the list shows for it.
                String durationMetadata = getDurationMetadata(new File(inPut));
                // For example, metadata "65000" gives 65000f, while a null or empty value gives
                // 1000f.
                float duration = Float.parseFloat(durationMetadata == null || durationMetadata.isEmpty() ? "1000" : durationMetadata);

                // Arguments in FFmpeg style: the input path as returned by exportVideo, "-c copy"
                // to copy the streams without re-encoding, "-an" to drop the audio, then the
                // output path.
                String[] complexCommand = {"-i", conversionController.exportVideo(inPut), "-c", "copy", "-an", outPut};
                // Hands the controller the argument array, the "Mute" label, the duration in
                // milliseconds and the output path for the run.
                conversionController.execute(complexCommand, "Mute", duration, outPut);
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (bottomSheetDialogEdit != null)
                    if (bottomSheetDialogEdit.isShowing()) {
                        bottomSheetDialogEdit.dismiss();
                    }
            }
        });

        bottomSheetDialogEdit.show();
    }

    @Override
    public void onBackPressed() {
        // Closes without touching mergeList, unlike the done button.
        finish();
    }

    /**
     * Called once from onCreate. Along with finding the views, it loads a banner ad into
     * frameBanner and creates the ConversionController that showMuteDialog relies on.
     */
    public final void initViews() {
        appHelper = new AppHelper();
        bannerFrame = findViewById(R.id.frameBanner);
        appHelper.loadBannerAd(this, bannerFrame);
        // Initialize Views
        rvVideoList = findViewById(R.id.rvVideoList);
        ivBack = findViewById(R.id.ivBack);
        LinearLayout llNoVid = findViewById(R.id.llNoVideo);
        ivDone = findViewById(R.id.ivDoneVideo);
        ivSearch = findViewById(R.id.ivSearch);
        etSearch = findViewById(R.id.etSearch);
        lSearchMenu = findViewById(R.id.lSearchMenu);
        ivMore = findViewById(R.id.ivMore);
        conversionController = new ConversionController(this);
        //Set Visibility of AddDone Button
        if (source.matches("main")) {
            ivSearch.setVisibility(View.VISIBLE);
            ivDone.setVisibility(View.GONE);
        } else {
            ivSearch.setVisibility(View.GONE);
            lSearchMenu.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
            ivDone.setVisibility(View.VISIBLE);
        }

        // A null list skips loading entirely. An empty list is replaced before the adapters below
        // are built, so they hold the same list the background task's result is added to.
        if (SplashActivity.videoList != null && SplashActivity.videoList.size() == 0) {
            SplashActivity.videoList = new ArrayList<>();
            // loadVideos runs off the main thread into the task's own list. onPostExecute hands it
            // to the shared list on the main thread and refreshes the adapter shown.
            new LoadVideosTask().execute("get");
        }

        // Both adapters wrap the shared list itself rather than a copy, which is why the later
        // addAll and notify in onPostExecute show up in the grid.
        if (source.matches("main")) {
            // Passing this registers the activity as the click listener, so taps reach
            // onVideoClick.
            videoAdapter = new VideoAdapter(getApplicationContext(), SplashActivity.videoList, this);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
            rvVideoList.setLayoutManager(mLayoutManager);
            rvVideoList.setAdapter(videoAdapter);
        } else {
            // This adapter tracks the selection that the done button reads back with
            // getSelectedItems.
            multiVideoAdapter = new MultiVideoAdapter(this, SplashActivity.videoList);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
            rvVideoList.setLayoutManager(mLayoutManager);
            rvVideoList.setAdapter(multiVideoAdapter);
        }
    }

    @Override
    public void onVideoClick(VideoModel2 videoModel, int position) {
        // Routes by the upper-cased screen type set on MainActivity. Most types open an editor
        // with the path as "iPath", and the trim-style editors get a Bundle instead. A type
        // matching no branch makes the tap do nothing.
        if (MainActivity.selectedScreenType.toUpperCase().equals("ROTATE")) {

            Intent intent = new Intent(getApplicationContext(), VideoRotateActivity.class);
            intent.putExtra("iPath", videoModel.getPath());
            startActivity(intent);

        } else if (MainActivity.selectedScreenType.toUpperCase().equals("MOTION")) {

            // MOTION, VIDEOTOGIF, VIDEOCUT and MIRROR all open VideoMotionActivity with the path
            // and default EditOptions as the string from gson.toJson. Only the "from" extra differs.
            EditOptions trimOptions = new EditOptions();
            Intent intent = new Intent(getApplicationContext(), VideoMotionActivity.class);
            Gson gson = new Gson();
            Bundle args = new Bundle();
            args.putString("trim_video_uri", videoModel.getPath());
            args.putString("trim_video_option", gson.toJson(trimOptions));
            args.putString("from", "Motion");
            intent.putExtras(args);
            startActivity(intent);

        } else if (MainActivity.selectedScreenType.toUpperCase().equals("RESIZE")) {

            Intent intent = new Intent(getApplicationContext(), VideoResizeActivity.class);
            intent.putExtra("iPath", videoModel.getPath());
            startActivity(intent);

        } else if (MainActivity.selectedScreenType.toUpperCase().equals("EXTRACT")) {

            Intent intent = new Intent(getApplicationContext(), ExtarctImageActivity.class);
            intent.putExtra("iPath", videoModel.getPath());
            startActivity(intent);

        } else if (MainActivity.selectedScreenType.toUpperCase().equals("ADDAUDIO")) {

            Intent intent = new Intent(getApplicationContext(), AddAudioActivity.class);
            intent.putExtra("iPath", videoModel.getPath());
            startActivity(intent);

        } else if (MainActivity.selectedScreenType.toUpperCase().equals("VIDEOMERGE")) {

            Intent intent = new Intent(getApplicationContext(), VideoMergeActivity.class);
            intent.putExtra("iPath", videoModel.getPath());
            startActivity(intent);

        } else if (MainActivity.selectedScreenType.toUpperCase().equals("VIDEOCROP")) {
            // VIDEOCROP and BLUR both open CropVideoActivity with the same path and
            // default-options extras. They differ only in "from", which is "crop" or "blur".
            EditOptions trimOptions = new EditOptions();
            Gson gson = new Gson();
            Intent intent = new Intent(getApplicationContext(), CropVideoActivity.class);
            Bundle args = new Bundle();
            args.putString("trim_video_uri", videoModel.getPath());
            args.putString("trim_video_option", gson.toJson(trimOptions));
            args.putString("from", "crop");
            intent.putExtras(args);
            startActivity(intent);

        } else if (MainActivity.selectedScreenType.toUpperCase().equals("MUTE")) {
            String inPut = videoModel.getPath();
            // Output goes to the app-specific external files directory under a folder named by the
            // app_name string. The folder is created, along with any missing parents, when absent.
            File outputDir = new File(getExternalFilesDir(getApplicationContext().getResources().getString(R.string.app_name)).toString());
            if (!outputDir.exists()) {
                outputDir.mkdirs();

            }
            //Create File
            File downloadFile = new File(outputDir, createMuteFileName() + ".mp4");
            String outPut = downloadFile.getAbsolutePath();

            // Nothing is converted yet. The dialog starts the work only if the user confirms.
            showMuteDialog(outPut, inPut);

        } else if (MainActivity.selectedScreenType.toUpperCase().equals("VIDEOTOAUDIO")) {

            Intent intent = new Intent(getApplicationContext(), VideoToAudioActivity.class);
            intent.putExtra("iPath", videoModel.getPath());
            startActivity(intent);

        } else if (MainActivity.selectedScreenType.toUpperCase().equals("VIDEOTOGIF")) {
            EditOptions trimOptions = new EditOptions();
            Intent intent = new Intent(getApplicationContext(), VideoMotionActivity.class);
            Gson gson = new Gson();
            Bundle args = new Bundle();
            args.putString("trim_video_uri", videoModel.getPath());
            args.putString("trim_video_option", gson.toJson(trimOptions));
            args.putString("from", "GIF");
            intent.putExtras(args);
            startActivity(intent);
        } else if (MainActivity.selectedScreenType.toUpperCase().equals("VIDEOCUT")) {
            EditOptions trimOptions = new EditOptions();
            Intent intent = new Intent(getApplicationContext(), VideoMotionActivity.class);
            Gson gson = new Gson();
            Bundle args = new Bundle();
            args.putString("trim_video_uri", videoModel.getPath());
            args.putString("trim_video_option", gson.toJson(trimOptions));
            args.putString("from", "Cut");
            intent.putExtras(args);
            startActivity(intent);

        } else if (MainActivity.selectedScreenType.toUpperCase().equals("MIRROR")) {
            EditOptions trimOptions = new EditOptions();
            Intent intent = new Intent(getApplicationContext(), VideoMotionActivity.class);
            Gson gson = new Gson();
            Bundle args = new Bundle();
            args.putString("trim_video_uri", videoModel.getPath());
            args.putString("trim_video_option", gson.toJson(trimOptions));
            args.putString("from", "Mirror");
            intent.putExtras(args);
            startActivity(intent);

        } else if (MainActivity.selectedScreenType.toUpperCase().equals("SPLIT")) {
            Intent intent = new Intent(getApplicationContext(), SplitVideoActivity.class);
            intent.putExtra("iPath", videoModel.getPath());
            startActivity(intent);


        } else if (MainActivity.selectedScreenType.toUpperCase().equals("BLUR")) {
            EditOptions trimOptions = new EditOptions();
            Gson gson = new Gson();
            Intent intent = new Intent(getApplicationContext(), CropVideoActivity.class);
            Bundle args = new Bundle();
            args.putString("trim_video_uri", videoModel.getPath());
            args.putString("trim_video_option", gson.toJson(trimOptions));
            args.putString("from", "blur");
            intent.putExtras(args);
            startActivity(intent);

        }
    }

    /**
     * For example, a clock reading of 123456789 ms gives "VIDEO_MUTE_123456789", to which the
     * caller adds ".mp4".
     */
    public String createMuteFileName() {
        String timeStamp = System.currentTimeMillis() + "";
        return "VIDEO_MUTE_" + timeStamp;
    }

    /**
     * Both sides are lower-cased with the default locale before the substring test. An empty
     * subString always yields true.
     */
    public static boolean containsIgnoreCase(String str, String subString) {
        return str.toLowerCase().contains(subString.toLowerCase());
    }

    /**
     * Decodes a small frame straight from the file on the calling thread. The result can be null
     * when no frame can be read.
     */
    public static Bitmap createThumbnail(String filePath) {
        return ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MINI_KIND);
    }

    /**
     * Reads the duration in milliseconds and formats it as mm:ss, or hh:mm:ss when there is at
     * least one hour. For example, 65000 gives "01:05" and 3725000 gives "01:02:05". Any
     * exception, including parseLong on a missing value, returns "".
     */
    public String getVideoDuration(File file) {
        String output = "";
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            String duration;
            try {
                mediaMetadataRetriever.setDataSource(file.getPath());
                duration = mediaMetadataRetriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } finally {
                // Releasing in finally frees the native retriever even when setDataSource throws.
                mediaMetadataRetriever.release();
            }

            long dur = Long.parseLong(duration);
            String seconds = String.valueOf((dur / 1000) % 60);
            String minutes = String.valueOf((dur / (1000 * 60)) % 60);
            // Hours wrap at 24, so a 25-hour value of 90000000 ms shows as "01:00:00".
            String hours = String.valueOf((dur / (1000 * 60 * 60)) % 24);

            // The hour field is checked as text. A value of "0" drops it from the output.
            if (hours.equalsIgnoreCase("0")) {
                output = String.format("%02d:%02d", Long.parseLong(minutes), Long.parseLong(seconds));
            } else {
                output = String.format("%02d:%02d:%02d", Long.parseLong(hours), Long.parseLong(minutes)
                        , Long.parseLong(seconds));
            }

            return output;
        } catch (Exception e) {
            return output;
        }
    }

    /**
     * The Bitmap result type carries nothing. doInBackground always returns null, and
     * onPostExecute ignores it.
     */
    public class LoadVideosTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * Filled only on the background thread and read only in onPostExecute. This keeps the
         * shared list from being changed off the main thread.
         */
        public final ArrayList<VideoModel2> loaded = new ArrayList<>();

        protected Bitmap doInBackground(String... path) {
            loadVideos();
            return null;
        }

        /**
         * Reads every entry in external video storage into loaded. Unlike search results, these
         * models get no thumbnail and no date.
         */
        public Bitmap loadVideos() {
            ContentResolver contentResolver = getContentResolver();
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // Queries every column of all external videos, with no filter and no sort order, so
            // entries arrive in the provider's default order.
            Cursor cursor = contentResolver.query(uri, null, null, null, null);

            // A null or empty cursor adds nothing, and the shared list then stays empty.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
                    cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                    // The DATA column supplies the file path used for the File, the size and the
                    // duration lookup.
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    File ff = new File(path);
                    VideoModel2 videoModel = new VideoModel2();
                    videoModel.setName(title);
                    videoModel.setPath(path);

                    if (getVideoDuration(ff).isEmpty()) {
                        videoModel.setDuration("00:01");
                    } else {
                        videoModel.setDuration(getVideoDuration(ff));
                    }
                    videoModel.setFile(ff);
                    videoModel.setSize(FileSizeFormatter.formatSize(ff.length()));

                    loaded.add(videoModel);
                } while (cursor.moveToNext());
            }
            // Closed after the loop so the cursor is released even when it held no rows.
            if (cursor != null) {
                cursor.close();
            }

            return null;
        }

        /**
         * Runs on the main thread after loadVideos returns. It appends the results to the shared
         * list and notifies the adapter currently on the grid.
         */
        protected void onPostExecute(Bitmap thumbnail) {
            super.onPostExecute(thumbnail);
            SplashActivity.videoList.addAll(loaded);
            rvVideoList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Returns the raw millisecond duration string, which the mute handler parses directly. The
     * result is "" when the retriever throws and can be null when the key is absent, which is why
     * the caller checks both.
     */
    public String getDurationMetadata(File file) {
        String output = "";
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(file.getPath());
                output = mediaMetadataRetriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } finally {
                mediaMetadataRetriever.release();
            }
        } catch (Exception e) {
            return output;
        }

        return output;
    }

}
