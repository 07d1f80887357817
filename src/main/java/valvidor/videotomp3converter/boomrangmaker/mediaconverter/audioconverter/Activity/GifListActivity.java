/*
 * Shows the entries held in the static MainActivity.gifList in a two-column grid. When one is
 * tapped, it is re-encoded into an MP4 in the app's external files directory through
 * ConversionController. The list is used by reference, so the grid reflects whatever that field
 * holds when onCreate runs. An absent or empty list shows the no-video layout instead, and the
 * adapter reports taps back through onGifClick.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;

import app.media.adapters.GifAdapter;
import media.convert.task.ConversionController;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.VideoModel2;
import app.editor.AppHelper;

import java.io.File;
import java.util.ArrayList;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class GifListActivity extends AppCompatActivity implements GifAdapter.GifClickListener {

    public ArrayList<VideoModel2> videos = new ArrayList<>();
    public GifAdapter adapter;
    public LinearLayout noVideoLayout;
    public RecyclerView gifRecycler;

    public ConversionController conversionController;
    public ImageView backButton;
    public FrameLayout bannerFrame;
    public AppHelper appHelper;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_list);

        initViews();
        ArrayList<VideoModel2> gifList = MainActivity.gifList;
        // Plain assignment, so afterwards videos and MainActivity.gifList are the same list
        // object.
        if (gifList != null)
            videos = gifList;

        // With no items, the adapter is never created and the grid stays empty.
        if (videos.size() == 0)
            noVideoLayout.setVisibility(View.VISIBLE);
        else {
            adapter = new GifAdapter(this, videos, this);
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
            gifRecycler.setLayoutManager(gridLayoutManager);
            gifRecycler.setAdapter(adapter);
        }

    }

    public void initViews() {
        backButton = findViewById(R.id.ivBack);
        gifRecycler = findViewById(R.id.rvGIFList);
        noVideoLayout = findViewById(R.id.llNoVideo);
        appHelper = new AppHelper();
        bannerFrame = findViewById(R.id.frameBanner);
        appHelper.loadBannerAd(this, bannerFrame);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        conversionController = new ConversionController(GifListActivity.this);

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onGifClick(VideoModel2 video, int position) {
        String inputPath = video.getPath();
        File videoDirectory = new File(
                getExternalFilesDir(getApplicationContext().
                        getResources().getString(R.string.app_name))
                        .toString());
        if (!videoDirectory.exists()) {
            videoDirectory.mkdirs();
        }

        // The file name is GIF_VIDEO_<ms>.mp4 from generateFileName, written in the app_name
        // folder created above.
        File output = new File(videoDirectory, generateFileName() + ".mp4");

        // default quality
        String quality = "8000k";
        String method = "faststart";
        String outputPath = output.getAbsolutePath();
        String durationRaw = getVideoDuration(new File(inputPath));
        float dur = 15000;

        // faststart moves the MP4 index to the front, yuv420p sets the pixel format, and the scale
        // expression rounds each side down to an even size, so 301x201 becomes 300x200; the
        // bitrate is the 8000k set above, and GIF_V tags the job.
        conversionController.execute(new String[]{"-i", conversionController.exportVideo(inputPath), "-movflags", method, "-pix_fmt", "yuv420p", "-vf", "scale=trunc(iw/2)*2:trunc(ih/2)*2", "-b:v", quality, outputPath}
                , "GIF_V", dur, outputPath);
    }

    /**
     * Returns the raw metadata text: empty when the retriever throws, otherwise whatever
     * extractMetadata gave, which can be null when the file reports no duration.
     */
    public String getVideoDuration(File videoFile) {

        String duration = "";
        try {
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            try {
                metaRetriever.setDataSource(videoFile.getPath());
                duration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } finally {
                // The inner finally releases the retriever even when reading fails, and the outer
                // catch also absorbs a failure from release, leaving any value already read in
                // place.
                metaRetriever.release();
            }

        } catch (Exception e) {

        }

        return duration;
    }

    public String generateFileName() {
        return "GIF_VIDEO" + "_" + System.currentTimeMillis();
    }
}
