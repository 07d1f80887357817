/*
 * Collects the audio files chosen in AudioListActivity into a reorderable list and joins them, in
 * list order, into one MP3 with an ffmpeg concat command run by ConversionController. The list is
 * the same object as AudioListActivity.selectedAudios, so adding, clearing and deleting all act on
 * that shared static list. setupRecyclerView rebinds it on create and on each resume, which is how
 * audios picked in the other screen show up here. Drag reordering goes through the adapter to
 * onStartDrag, which hands the row to the current ItemTouchHelper.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.adapters.Mp3ListAdapter;
import media.convert.task.ConversionController;
import app.editor.AppHelper;
import app.editor.DragHelperCallback;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.listeners.ItemDragListener;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.Mp3Item;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.VideoModel2;

import java.io.File;
import java.util.ArrayList;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class AudioMergerActivity extends AppCompatActivity implements ItemDragListener {
    AppHelper bannerAdManager;
    FrameLayout bannerContainer;

    ImageView backButton;
    RecyclerView musicRecyclerView;

    ItemTouchHelper itemTouchHelper;

    /**
     * The empty list set here is replaced by AudioListActivity.selectedAudios as soon as
     * setupRecyclerView runs.
     */
    ArrayList<Mp3Item> musicList = new ArrayList<>();
    Mp3ListAdapter musicAdapter;
    LinearLayout addListButton, clearListButton,mergeButton;

    ConversionController ffmpegRunner;

    /**
     * Time of the last accepted merge tap, from SystemClock.elapsedRealtime, used to drop taps
     * that come within one second of it.
     */
    private long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_merger);

        getIntent();

        // initViews must run first: setupRecyclerView needs musicRecyclerView, and the listeners
        // below need the buttons it finds.
        initViews();
        setupRecyclerView();
        backButton.setOnClickListener(v -> finish());
        addListButton.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), AudioListActivity.class);
            intent.putExtra("from","Merge");
            this.startActivity(intent);
        });

        clearListButton.setOnClickListener(v -> {
            // After setupRecyclerView, musicList and selectedAudios are the same list, so both
            // calls clear one object.
            this.musicList.clear();
            AudioListActivity.selectedAudios.clear();
            this.musicAdapter.notifyDataSetChanged();
        });

        mergeButton.setOnClickListener(v -> {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // A tap within 1000 ms of the last accepted one is ignored, so a double tap starts one
            // job, not two.
            if (elapsedRealtime - this.lastClickTime < 1000) {
                return;
            }
            this.lastClickTime = SystemClock.elapsedRealtime();
            File outputDir = new File(getExternalFilesDir(AudioMergerActivity.this.getApplicationContext().getResources().getString(R.string.app_name)).toString());
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            File outputFile = new File(outputDir, createMergeFileName() + ".mp3");
            String absolutePath = outputFile.getAbsolutePath();
            StringBuilder sb = new StringBuilder();
            // Each list entry becomes one "-i" input, in list order, so input index i is the i-th
            // row as the user arranged it.
            for (int i = 0; i < this.musicList.size(); i++) {
                sb.append("-i ");
                sb.append(this.ffmpegRunner.exportAudio(this.musicList.get(i).getPath()));
                sb.append(" ");
            }
            sb.append("-filter_complex ");
            // Concatenate the audio stream of every input into one output
            StringBuilder sb2 = new StringBuilder();
            // For three items this yields [0:0][1:0][2:0]concat=n=3:v=0:a=1[out], which takes
            // stream 0 of each input, makes no video and one audio output, and -map then writes it
            // to absolutePath. With an empty list there are no inputs and n=0.
            for (int i2 = 0; i2 < this.musicList.size(); i2++) {
                sb2.append("[");
                sb2.append(i2);
                sb2.append(":0");
                sb2.append("]");
            }
            sb2.append("concat=n=");
            sb2.append(this.musicList.size());
            sb2.append(":v=0:a=1[out] -map [out] ");
            sb2.append(absolutePath);
            // The whole command is split on single spaces, so the values from exportAudio and
            // absolutePath must hold no space to stay one argument each.
            String[] split = (sb.toString() + sb2.toString()).split(" ");
            this.ffmpegRunner.execute(split, "Audio", 300000f, absolutePath);
        });
    }

    public String createMergeFileName() {
        return "MERGE_AUDIO_" + System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        setupRecyclerView();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void setupRecyclerView() {
        // Aliases the static selection rather than copying it, so edits here change what
        // AudioListActivity holds.
        musicList = AudioListActivity.selectedAudios;
        musicAdapter = new Mp3ListAdapter(getApplicationContext(), musicList,this);
        ItemTouchHelper.Callback callback = new DragHelperCallback(musicAdapter);
        // Each resume builds a new helper, so the previous one lets go of the list first.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(musicRecyclerView);
        musicRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        musicRecyclerView.setAdapter(musicAdapter);
    }

    private void initViews() {
        backButton = findViewById(R.id.ivBack);
        musicRecyclerView = findViewById(R.id.rvMusicSubList);
        addListButton = findViewById(R.id.lAddList);
        clearListButton = findViewById(R.id.lClearList);
        mergeButton = findViewById(R.id.btnMerge);
        ffmpegRunner = new ConversionController(this);
        bannerAdManager = new AppHelper();
        bannerContainer = findViewById(R.id.frameBanner);
        bannerAdManager.loadBannerAd(this,bannerContainer);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onDeleteVideo(VideoModel2 videoModel, int position) {

    }

    @Override
    public void onDeleteMp3(Mp3Item musicModel, int position) {
        // Also removes the item from the shared selection, since musicList is that list.
        musicList.remove(position);
        musicAdapter.notifyDataSetChanged();
    }
}
