/*
 * Lists the .mp3 entries in the device's external audio collection and handles a tap according to
 * the "from" extra. With "ADDAUDIO" a tap returns the path to the caller as a result, and with
 * "Merge" a multi-select adapter is used and the done button appends the chosen items to a static
 * list. Any other value opens AudioCutActivity for the tapped item. A search box rebuilds the
 * single-select list from copies of the matching items.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.listener.MultiSelectListener;
import app.media.adapters.MusicAdapter;
import app.media.adapters.MultiSelectMusicAdapter;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.Mp3Item;
import app.editor.AppHelper;

import java.util.ArrayList;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class AudioListActivity extends AppCompatActivity implements MusicAdapter.MusicClickListener {
    /**
     * Because the list is static, it outlives this activity and is shared by every instance, and
     * done appends to it rather than replacing what it holds.
     */
    public static ArrayList<Mp3Item> selectedAudios = new ArrayList<>();
    /**
     * Holds every .mp3 row found by loadAudioFiles, and filtering reads it without changing it.
     */
    public ArrayList<Mp3Item> allMusicList;
    public RecyclerView musicRecyclerView;
    public MusicAdapter musicAdapter;
    public ImageView backButton;
    public ImageView doneButton;
    public ImageView searchButton;
    public EditText searchEdit;
    public AppHelper adManager;
    public FrameLayout bannerLayout;
    public MultiSelectMusicAdapter mergeAdapter;
    public LinearLayout searchMenu;
    public String sourceType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_list);
        // initViews uses sourceType to choose the visible buttons, so it has to be read first.
        sourceType = getIntent().getStringExtra("from");
        initViews();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchMenu.setVisibility(View.VISIBLE);
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reads mergeAdapter, which is built only when sourceType is "Merge".
                selectedAudios.addAll(mergeAdapter.getSelectedMusic());
                finish();
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Filtering runs only on the keyboard's search action, not on each keystroke, and
                // returning true consumes that action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = v.getText().toString();
                    filterMusic(key);
                    return true;
                }
                return false;
            }
        });
        allMusicList = new ArrayList<>();
        loadAudioFiles();
    }

    public static boolean containsIgnoreCase(String str, String searchStr) {
        // Both sides are lowercased, so ("summer LOVE", "Love") gives true. An empty search string
        // matches every name.
        return str.toLowerCase().contains(searchStr.toLowerCase());
    }

    public void initViews() {
        adManager = new AppHelper();
        bannerLayout = findViewById(R.id.frameBanner);
        adManager.loadBannerAd(this, bannerLayout);
        musicRecyclerView = findViewById(R.id.rvMusicList);
        backButton = findViewById(R.id.ivBack);
        doneButton = findViewById(R.id.ivDoneAudio);
        searchButton = findViewById(R.id.ivSearch);
        searchMenu = findViewById(R.id.lSearchMenu);
        searchEdit = findViewById(R.id.etSearch);
        // String.matches tests the whole string, and these literals contain no regex
        // metacharacters, so each branch is an exact match. ADDAUDIO and AUDIOCUT get search
        // without done, and every other value gets done without search.
        if (sourceType.matches("ADDAUDIO")) {
            searchButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.GONE);
        } else if (sourceType.matches("AUDIOCUT")) {
            doneButton.setVisibility(View.GONE);
            searchButton.setVisibility(View.VISIBLE);
        } else {
            doneButton.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.GONE);
        }
    }

    public void filterMusic(String key) {
        ArrayList<Mp3Item> tempList = new ArrayList<>();
        // Matching items are copied field by field into new Mp3Item objects, so the filtered list
        // shares no instances with allMusicList.
        for (int i = 0; i < allMusicList.size(); i++) {
            if (containsIgnoreCase(allMusicList.get(i).getName(), key)) {
                Mp3Item mmData = allMusicList.get(i);
                Mp3Item musicData = new Mp3Item();
                musicData.id = mmData.id;
                musicData.title = mmData.title;
                musicData.path = mmData.path;
                musicData.duration = mmData.duration;
                musicData.displayName = mmData.displayName;
                tempList.add(musicData);
            }
        }
        // A new single-select adapter replaces whatever list was shown before, including an
        // earlier search result.
        musicAdapter = new MusicAdapter(getApplicationContext(), tempList, AudioListActivity.this::onMusicClick);
        musicRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        musicRecyclerView.setAdapter(musicAdapter);
    }

    public void loadAudioFiles() {
        // No selection or sort order is given, so every external audio row is read, with only the
        // five listed columns.
        Cursor mCursor = getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DURATION},
                null, null, null);
        int idIndex = mCursor.getColumnIndex(MediaStore.Audio.Media._ID);
        int titleIndex = mCursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
        int displayNameIndex = mCursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
        int dataIndex = mCursor.getColumnIndex(MediaStore.Audio.Media.DATA);
        int durationIndex = mCursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
        while (mCursor.moveToNext()) {
            String data = mCursor.getString(dataIndex);
            if (isMp3File(data)) {
                Mp3Item musicData = new Mp3Item();
                musicData.id = mCursor.getLong(idIndex);
                musicData.title = mCursor.getString(titleIndex);
                musicData.path = data;
                musicData.duration = mCursor.getLong(durationIndex);
                musicData.displayName = mCursor.getString(displayNameIndex);
                allMusicList.add(musicData);
            }
        }
        mCursor.close();
        // Merge gets the multi-select adapter that the done button reads, and every other mode
        // routes taps to onMusicClick.
        if (sourceType.matches("Merge")) {
            mergeAdapter = new MultiSelectMusicAdapter(this, allMusicList, new MultiSelectListener(this));
            musicRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            musicRecyclerView.setAdapter(mergeAdapter);
        } else {
            musicAdapter = new MusicAdapter(getApplicationContext(), allMusicList, AudioListActivity.this::onMusicClick);
            musicRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            musicRecyclerView.setAdapter(musicAdapter);
        }
    }

    /**
     * A null or empty path is rejected before endsWith is called. The suffix test is
     * case-sensitive, so "song.MP3" is skipped.
     */
    public final boolean isMp3File(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return path.endsWith(".mp3");
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onMusicClick(Mp3Item musicItem, int position) {
        // The reply carries the path as "selPath" with RESULT_OK, which is what
        // AddAudioActivity.onActivityResult checks for.
        if (sourceType.matches("ADDAUDIO")) {
            Intent intent = new Intent();
            intent.putExtra("selPath", musicItem.getPath());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // The cutter receives the path, the duration as a string and the item's name under
            // "display".
            Intent intent = new Intent(getApplicationContext(), AudioCutActivity.class);
            intent.putExtra("Path", musicItem.getPath());
            intent.putExtra("Duration", String.valueOf(musicItem.getDuration()));
            intent.putExtra("display", musicItem.getName());
            startActivity(intent);
        }
    }
}
