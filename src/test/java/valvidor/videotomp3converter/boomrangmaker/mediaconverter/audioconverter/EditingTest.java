/*
 * Drives each editing tool end to end on a generated 3-second 160x120 clip. The path runs from the
 * launcher through the tool grid and the video picker to the tool screen, then saves and reads the
 * output back with ffprobe or ffmpeg. Helpers push the main looper forward in virtual time and
 * park the test thread briefly so that background conversions can post their results. Because of
 * this, the assertions only run after the app has moved on to its next screen. Static state in
 * AppHelper and SplashActivity is reset before each test, so every run starts from the same point.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import app.editor.AppHelper;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.AddAudioActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.AudioListActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.MainActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.PreviewFrameActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.SplashActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.SplitVideoActivity;

/** Rotate, resize, split-screen, extract frames, add audio and the audio picker, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class EditingTest {
    /**
     * The clip that every tool opens. It is the only video installed, so the picker's first row is
     * always this clip.
     */
    File clip;

    @Before
    public void setUp() {
        // The ad counter is static. Resetting it puts each test at the same point of the ad cycle,
        // whatever ran before it.
        AppHelper.adCounter = 0;
        // The grid fills this shared static list in the background. A fresh list lets openTool's
        // wait see this test's own scan.
        SplashActivity.videoList = new ArrayList<>();
        TestMedia.installMediaStore();
        // Three seconds and 160x120 are the values behind the frame counts, durations and sizes
        // asserted below.
        clip = TestMedia.video("clip.mp4", 3, 160, 120, true);
    }

    /** The device can't read the clip's duration, as with a file that has no duration tag. */
    void noDuration() {
        // A null duration entry for the clip's path makes the retriever report no duration. The
        // tests call this after the tool has opened and before they save.
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, null);
    }

    /** Launcher, home, the tool of this type in the grid, then the clip in the video picker. */
    <T extends Activity> T openTool(String type) {
        StartTest.launch().findViewById(R.id.cardVideoMp3).performClick();
        MainActivity grid = StartTest.follow();
        // Tapping a tool before the scan has filled the list would leave the picker empty, so row
        // 0 would not exist.
        StartTest.await(() -> !SplashActivity.videoList.isEmpty()); // the grid's start-up reads the device's videos in the background
        // The tool's row is found by its type's index in actionScreenTypes. A type not listed
        // gives -1, and row then fails.
        row(grid.actionList, Arrays.asList(grid.actionScreenTypes).indexOf(type)).performClick();
        Activity picker = StartTest.follow();
        row(picker.findViewById(R.id.rvVideoList), 0).performClick();
        // The result is cast unchecked to whatever screen type the caller expects.
        return StartTest.follow();
    }

    static void idle() {
        // Runs main-thread tasks due within 100 ms of virtual time.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // A real 10 ms pause, so that background threads can post to the main looper before the
        // next idle.
        LockSupport.parkNanos(10_000_000);
    }

    static View row(RecyclerView list, int position) {
        // Scrolling and idling make the list bind the holder. An unbound position gives a null
        // holder and a NullPointerException here.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap at the given fraction of the bar's track, as a finger gives it. */
    static void touch(Activity screen, int bar, float fraction) {
        SeekBar seekBar = screen.findViewById(bar);
        // The tap lands on the track between the paddings. For example, a 200-px bar with 10 px of
        // padding on each side and a fraction of 0.5 gives x = 10 + 0.5 × 180 = 100.
        float x = seekBar.getPaddingLeft() + fraction * (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight());
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down then up at the same point and the bar's vertical centre, which the SeekBar
            // takes as a jump to that position.
            seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, seekBar.getHeight() / 2f, 0));
        }
    }

    /** A tap after a user's second on the screen (the save buttons ignore one within a second of the last). */
    static void tap(Activity screen, int button) {
        // Moving the virtual clock forward by a second gets past the buttons' one-second repeat
        // guard.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.findViewById(button).performClick();
    }

    /** Presses the screen's save button and follows it to the result screen; gives the output. */
    static File save(Activity screen, int button) {
        tap(screen, button);
        // The result screen receives the output path in its "OutPut" extra.
        return new File(StartTest.follow().getIntent().getStringExtra("OutPut"));
    }

    static String size(File video) {
        // The probe prints width and height on separate lines, so "160\n120" becomes "160x120".
        return TestMedia.probe(video, "stream=width,height").replace('\n', 'x');
    }

    @Test
    public void rotateTurnsTheFrames() {
        Activity rotate = openTool("ROTATE");
        // Two clockwise turns and one anticlockwise turn leave a net quarter turn, which swaps
        // 160x120 to 120x160.
        for (int button : new int[]{R.id.lRotateClock, R.id.lRotateClock, R.id.lRotateAnticlock}) {
            rotate.findViewById(button).performClick();
        }
        assertEquals("120x160", size(save(rotate, R.id.btnRotate)));
        // a clip without a readable duration turns too
        Activity unread = openTool("ROTATE");
        unread.findViewById(R.id.lRotateClock).performClick();
        noDuration();
        assertEquals("120x160", size(save(unread, R.id.btnRotate)));
        // Cancel closes the screen
        Activity cancelled = openTool("ROTATE");
        cancelled.findViewById(R.id.btnCancel).performClick();
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void resizeGivesTheSizeOfTheBars() {
        Activity resize = openTool("RESIZE");
        // The bars span the clip's own size: half of 160 is 80, and a quarter of 120 is 30.
        touch(resize, R.id.seekWidth, 0.5f);
        touch(resize, R.id.seekHeight, 0.25f);
        assertEquals("80x30", size(save(resize, R.id.btnResize)));
        // an odd size gives the even one below it and none gives 2, also on a clip without a readable duration
        Activity odd = openTool("RESIZE");
        touch(odd, R.id.seekWidth, 0f);
        // Width at 0 gives the minimum of 2, and 0.125 × 120 = 15 is odd, so it drops to 14.
        touch(odd, R.id.seekHeight, 0.125f);
        noDuration();
        assertEquals("2x14", size(save(odd, R.id.btnResize)));
    }

    @Test
    public void splitScreenMakesTwoOrThreePanes() {
        int[] layouts = {R.id.ivVSplit_two, R.id.ivHSplit_two, R.id.ivVSplit_three, R.id.ivHSplit_three};
        // Each pane keeps the clip's 160x120 size. Panes stacked vertically multiply the height,
        // and panes side by side multiply the width.
        String[] sizes = {"160x240", "320x120", "160x360", "480x120"};
        for (int i = 0; i < layouts.length; i++) {
            Activity split = openTool("SPLIT");
            split.findViewById(layouts[i]).performClick();
            assertEquals(sizes[i], size(save(split, R.id.btnSplit)));
        }
        // a one-second clip: its halves and thirds are under a second
        TestMedia.video("clip.mp4", 1, 160, 120, true);
        // Only the vertical two-pane and horizontal three-pane layouts are rerun on the one-second
        // clip, which TestMedia.video has just rewritten under the same name.
        for (int i : new int[]{0, 3}) {
            Activity split = openTool("SPLIT");
            split.findViewById(layouts[i]).performClick();
            assertEquals(sizes[i], size(save(split, R.id.btnSplit)));
        }
        // a clip whose duration only the player has
        SplitVideoActivity unread = openTool("SPLIT");
        noDuration();
        // The retriever has no duration, so the only duration on offer is the 1000 ms the shadow
        // video view reports.
        shadowOf(unread.videoView).setDuration(1000);
        unread.findViewById(layouts[0]).performClick();
        assertEquals(sizes[0], size(save(unread, R.id.btnSplit)));
    }

    @Test
    public void extractFramesGivesOneJpegASecond() throws Exception {
        Activity extract = openTool("EXTRACT");
        // the name chosen in the rename sheet names the folder
        extract.findViewById(R.id.ivEditName).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edRename)).setText("frames");
        ShadowDialog.getLatestDialog().findViewById(R.id.lSaveRename).performClick();
        tap(extract, R.id.btnExtact);
        PreviewFrameActivity frames = StartTest.follow();
        assertEquals("frames", new File(frames.folderPath).getName());
        // One JPEG per second of the 3-second clip: three files in the folder, and three rows in
        // the list.
        assertEquals(3, new File(frames.folderPath).list().length);
        assertEquals(3, frames.frameList.getAdapter().getItemCount());

        View first = row(frames.frameList, 0);
        ImageView picture = first.findViewById(R.id.imageView1);
        // The thumbnail loads asynchronously, so the test waits for a drawable before tapping the
        // download button.
        StartTest.await(() -> picture.getDrawable() != null);
        first.findViewById(R.id.imgDownload).performClick();
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                frames.getString(R.string.app_name)).listFiles();
        assertEquals(1, saved.length);
        // The download places a byte-for-byte copy of the first frame in the app's folder under
        // Downloads.
        assertArrayEquals(Files.readAllBytes(new File(frames.imagePaths.get(0)).toPath()), Files.readAllBytes(saved[0].toPath()));
        // a frame gone from its folder is not reported as saved
        new File(frames.imagePaths.get(1)).delete();
        // The second frame's file was deleted just before this tap, so the download shows the
        // failure toast instead.
        row(frames.frameList, 1).findViewById(R.id.imgDownload).performClick();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());

        picture.performClick();
        Activity full = StartTest.follow();
        assertTrue(full instanceof ImageViewActivity);
        // Tapping a thumbnail opens the full-screen viewer with that frame's path.
        assertEquals(frames.imagePaths.get(0), full.getIntent().getStringExtra("ivPath"));

        // a clip without a readable duration gives its frames too
        Activity unread = openTool("EXTRACT");
        noDuration();
        tap(unread, R.id.btnExtact);
        // Even without a readable duration, the extraction still yields three frames.
        assertEquals(3, new File(((PreviewFrameActivity) StartTest.follow()).folderPath).list().length);
    }

    /** The add-audio screen's picker, and the song picked there handed back. */
    static AudioListActivity pickSong(AddAudioActivity screen) {
        screen.selectAudioButton.performClick();
        return StartTest.follow();
    }

    static void returnSong(AddAudioActivity screen, AudioListActivity songs, int position) {
        row(songs.musicRecyclerView, position).performClick();
        assertTrue(songs.isFinishing());
        // A finished activity's result is not delivered on its own in this environment, so it is
        // handed back to the add-audio screen by hand.
        shadowOf(screen).receiveResult(songs.getIntent(), shadowOf(songs).getResultCode(), shadowOf(songs).getResultIntent());
        idle();
    }

    @Test
    public void addAudioMixesInThePickedSong() {
        // a song shorter than the clip, in a tone other than the clip's 440 Hz
        TestMedia.ffmpeg(TestMedia.tone("song.mp3", 2), Arrays.asList("-f", "lavfi", "-i", "sine=frequency=2500:duration=2"));
        // The song file is created by TestMedia.tone, then ffmpeg rewrites it as a 2-second 2500
        // Hz sine.
        AddAudioActivity screen = openTool("ADDAUDIO");
        // the device prepares the preview and hands its player to the screen
        shadowOf(screen.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        // saving before a song is picked starts nothing
        tap(screen, R.id.btnSave);
        // With no song chosen, saving shows a toast and starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Please select audio", ShadowToast.getTextOfLatestToast());

        returnSong(screen, pickSong(screen), 0);
        assertEquals("song.mp3", screen.newAudioNameText.getText().toString());
        // picking again sets both volumes back to 1, with the sliders
        touch(screen, R.id.prNewAudio, 0f);
        // The new-audio bar was just set to 0. Picking a song again must restore both volumes to
        // 1.0.
        returnSong(screen, pickSong(screen), 0);
        assertEquals("1.0 1.0", screen.originalVolume + " " + screen.newAudioVolume);
        touch(screen, R.id.prOriginalAudio, 1f);
        touch(screen, R.id.prNewAudio, 0.5f);
        // Volume bars span 0 to 2: full on the original bar gives 2.0, and halfway on the
        // new-audio bar gives 1.0.
        assertEquals("2.0 1.0", screen.originalVolume + " " + screen.newAudioVolume);
        File out = save(screen, R.id.btnSave);
        assertEquals("video\naudio", TestMedia.probe(out, "stream=codec_type"));
        // the sound lasts as long as the clip, and holds the clip's own tone (the louder) and the song's
        assertEquals(3.0, Double.parseDouble(TestMedia.probe(out, "stream=duration").split("\\s+")[1]), 0.1);
        // Each bandpass isolates one tone. The clip's 440 Hz (original at 2.0) must be louder than
        // the song's 2500 Hz, and the song must still be audible above -40 dB.
        double clipTone = meanVolume(out, "bandpass=f=440,"), songTone = meanVolume(out, "bandpass=f=2500,");
        assertTrue(clipTone + " dB, " + songTone + " dB", clipTone > songTone && songTone > -40);

        // a clip whose metadata the device can't read: the sound lasts as long as the preview
        AddAudioActivity again = openTool("ADDAUDIO");
        // The retriever throws for this clip's path, so the only duration left is the 3000 ms
        // reported by the video view.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(again.inputPath), new IllegalArgumentException());
        shadowOf(again.videoView).setDuration(3000);
        returnSong(again, pickSong(again), 0);
        assertEquals(3.0, TestMedia.duration(save(again, R.id.btnSave)), 0.1);
    }

    /** The mean volume of the file's sound through the filter, in dB. */
    static double meanVolume(File file, String filter) {
        // The filter argument must end with a comma, because volumedetect is appended to the same
        // filter chain. The output goes to the null muxer and is only used for its statistics.
        String stats = TestMedia.run(Arrays.asList("ffmpeg", "-i", file.getPath(), "-af", filter + "volumedetect", "-f", "null", "-"));
        // The DOTALL regex keeps only the number after "mean_volume:" in ffmpeg's log. A log
        // without it would leave the whole text in place and fail the parse.
        return Double.parseDouble(stats.replaceAll("(?s).*mean_volume: (-?[0-9.]+) dB.*", "$1"));
    }

    @Test
    public void audioPickerListsMp3FilesAndSearchesByName() {
        File wind = TestMedia.tone("Wind.mp3", 1);
        TestMedia.tone("Rain.mp3", 1);
        TestMedia.tone("Sea.m4a", 1);
        AddAudioActivity screen = openTool("ADDAUDIO");
        AudioListActivity songs = pickSong(screen);
        // Sea.m4a is left out of the list: only the mp3 files are listed, each showing its title
        // and a one-second duration.
        assertEquals(Arrays.asList("Wind", "00:00:01", "Rain", "00:00:01"),
                StartTest.texts(songs.musicRecyclerView));

        songs.findViewById(R.id.ivSearch).performClick();
        assertEquals(View.VISIBLE, songs.searchMenu.getVisibility());
        songs.searchEdit.setText("");
        // An empty search keeps both songs.
        songs.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(2, songs.musicRecyclerView.getAdapter().getItemCount());
        songs.searchEdit.setText("wI");
        // The search "wI" matches "Wind" regardless of case.
        songs.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(Arrays.asList("Wind", "00:00:01"), StartTest.texts(songs.musicRecyclerView));

        returnSong(screen, songs, 0);
        // The picked row's file becomes the screen's new audio.
        assertEquals(wind.getPath(), screen.newAudioFile.getPath());
    }
}
