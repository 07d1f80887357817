/*
 * Robolectric end-to-end tests that drive the real screens. openCut walks from the launcher
 * through the tools grid and song list to AudioCutActivity. The tests then act through views,
 * synthetic touch events and the activity's exposed fields, checking the output file with
 * TestMedia.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.editor.AppHelper;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.AudioCutActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.MainActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.SaveVideoActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Wave.MarkerView;

/** The audio cut job from the launcher: tools grid, audio picker, cut screen, result screen. */
@RunWith(RobolectricTestRunner.class)
public class AudioCutTest {

    @Before
    public void setUp() {
        // A static field, so a value left by an earlier test would otherwise carry over into this
        // one.
        AppHelper.adCounter = 0;
        TestMedia.installMediaStore();
    }

    /**
     * Home, tools grid, AUDIOCUT, the song's row; runs the looper while the cut screen loads (and,
     * for a song, until its player is prepared).
     */
    private static AudioCutActivity openCut(String song, boolean playable) throws Exception {
        StartTest.launch().findViewById(R.id.cardVideoMp3).performClick();
        MainActivity tools = StartTest.follow();
        // The tile is found by the index of "AUDIOCUT" in actionScreenTypes, used as the child
        // position in actionList. The two must therefore keep the same order, and the tile must be
        // laid out.
        click(tools.actionList, R.id.reltool, Arrays.asList(tools.actionScreenTypes).indexOf("AUDIOCUT"));
        Activity songs = StartTest.follow();
        RecyclerView list = songs.findViewById(R.id.rvMusicList);
        // Loops over adapter items but reads laid-out children, so the wanted song must be among
        // the rows already laid out. Every row whose name contains the text is clicked.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.songName)).getText().toString().contains(song)) {
                click(list, R.id.relSelect, i);
            }
        }
        AudioCutActivity cut = StartTest.follow();
        // An unplayable file never gets a player, so only the dialog is awaited. The extra idle
        // then runs tasks posted meanwhile.
        StartTest.await(() -> !cut.mProgressDialog.isShowing() && !(playable && cut.mediaPlayer == null));
        ShadowLooper.idleMainLooper();
        return cut;
    }

    private static void click(RecyclerView list, int id, int position) {
        // getChildAt takes a laid-out child index, which equals the adapter position only while
        // the list sits at its top.
        list.getChildAt(position).findViewById(id).performClick();
    }

    /** A finger put on the view at x and lifted. */
    private static void tap(View view, int x) {
        long t = SystemClock.uptimeMillis();
        // Both events share down time t and the same x, so there is no movement. The UP comes 50
        // ms later and reads as a tap, not a fling or long press.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 10, 0));
    }

    /** A finger put on the marker, moved by dx pixels and lifted. */
    private static void drag(MarkerView marker, int dx) {
        long t = SystemClock.uptimeMillis();
        // These events carry no offset, so the raw x MarkerView reports equals x, and the listener
        // sees a move of exactly dx.
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 10, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200 + dx, 10, 0));
        // Lifted where the move ended, so release happens at the dragged spot.
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200 + dx, 10, 0));
    }

    @Test
    public void cutsTheMarkedSecondsOfASong() throws Exception {
        TestMedia.tone("tone.mp3", 4);
        AudioCutActivity cut = openCut("tone", true);

        // the waveform holds the 4 s song, and the selection first spans all of it
        assertTrue(cut.waveformView.isInitialized());
        // maxPixel converted back to seconds must match the song's 4 s within 0.05 s.
        assertEquals(4.0, cut.waveformView.pixelsToSeconds(cut.maxPixel), 0.05);
        // A middle-frame gain above 30 shows real audio was decoded, not silence.
        assertTrue(cut.mSoundFile.getFrameGains()[cut.mSoundFile.getNumFrames() / 2] > 30);
        assertEquals(0, cut.startPixel);
        assertEquals(cut.maxPixel, cut.endPixel);
        // both markers show
        assertEquals(1f, cut.startMarker.getAlpha(), 0f);
        assertEquals(1f, cut.endMarker.getAlpha(), 0f);

        // the start marker carries the selection to 1 s; the end marker is drawn back to 3 s
        drag(cut.startMarker, cut.waveformView.secondsToPixels(1));
        // The dx is negative: the target pixel minus the end marker's current position, which is
        // still the full length.
        drag(cut.endMarker, cut.waveformView.secondsToPixels(3) - cut.endPixel);
        assertEquals(1.0, cut.waveformView.pixelsToSeconds(cut.startPixel), 0.03);
        assertEquals(3.0, cut.waveformView.pixelsToSeconds(cut.endPixel), 0.03);

        cut.findViewById(R.id.ivPlay).performClick();
        assertTrue(cut.isPlaying);
        assertEquals(1000, cut.startMs, 30);
        // A second click toggles playback off.
        cut.findViewById(R.id.ivPlay).performClick();
        assertFalse(cut.isPlaying);
        // with fast seek the player holds only the marked bytes, a 2 s clip to the device: half a second
        // in, the playhead is at 1.5 s of the song, and a tap on the waveform at 2 s goes to the clip's 1 s
        cut.isFastSeekEnabled = true;
        // Every file descriptor the activity opens maps to one key, whatever its offset, so the
        // player gets the clip registered next.
        DataSource.setFileDescriptorTransform((fd, offset) -> "marked bytes");
        // MediaInfo(2000, 0) is a 2000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("marked bytes"), new ShadowMediaPlayer.MediaInfo(2000, 0));
        cut.findViewById(R.id.ivPlay).performClick();
        // Advances the looper's clock half a second so the player's position moves.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Called directly so the seek bar reflects the current position.
        cut.updateDisplay();
        // Clip time 0.5 s plus the 1 s start gives 1500, so the seek bar counts song time.
        assertEquals(1500, cut.seekBar.getProgress(), 50);
        // Subtracting scrollOffset turns the song pixel into a view x.
        tap(cut.waveformView, cut.waveformView.secondsToPixels(2) - cut.scrollOffset);
        ShadowLooper.idleMainLooper();
        // The player counts clip time: 2 s of song minus the 1 s start is 1000 ms.
        assertEquals(1000, cut.mediaPlayer.getCurrentPosition(), 50);
        // Stops playback before the save steps.
        cut.findViewById(R.id.ivPlay).performClick();

        // 32 kbps chosen
        cut.findViewById(R.id.ivBitrate).performClick();
        ShadowLooper.idleMainLooper();
        // Row 0 is the entry whose result the probe below checks as 32000.
        cut.bitrateList.getChildAt(0).performClick();
        cut.findViewById(R.id.ivEditName).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edRename)).setText("tone_part");
        rename.findViewById(R.id.lSaveRename).performClick();
        // Saving the name closes the rename dialog.
        assertFalse(rename.isShowing());
        cut.findViewById(R.id.btnCut).performClick();
        // The cut takes the new name with .mp3 added, inside AppHelper.musicOutputDir.
        File out = new File(AppHelper.musicOutputDir, "tone_part.mp3");
        // The cut runs in the background, and the wait ends once the next screen has been started.
        StartTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // 3 s end minus 1 s start.
        assertEquals(2.0, TestMedia.duration(out), 0.1);
        assertEquals("32000", TestMedia.probe(out, "stream=bit_rate"));
        // the result screen's copy in Downloads is known to the media framework as a device's would be
        TestMedia.register(new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                cut.getString(R.string.app_name)), out.getName()), 2, 0, 0);
        Activity result = StartTest.follow();
        assertTrue(result instanceof SaveVideoActivity);
        // "Save" gives the kind of output and "OutPut" the path of the written file.
        assertEquals("mp3", result.getIntent().getStringExtra("Save"));
        assertEquals(out.getPath(), result.getIntent().getStringExtra("OutPut"));
    }

    @Test
    public void aFileThatIsNoAudioLeavesTheScreenWithoutWaveform() throws Exception {
        // Made as a tone, then overwritten with text, so the file keeps its .mp3 name but holds no
        // audio.
        File junk = TestMedia.tone("notes.mp3", 1);
        try (FileWriter w = new FileWriter(junk)) {
            w.write("no audio here");
        }
        // the device's player refuses it as it refuses any file it can't read
        ShadowMediaPlayer.addException(DataSource.toDataSource(junk.getPath()), new IOException("Prepare failed"));
        // false because the player stays null, so openCut waits for the dialog alone.
        AudioCutActivity cut = openCut("notes", false);

        // The screen stays open without a waveform and starts no other activity.
        assertFalse(cut.waveformView.isInitialized());
        assertFalse(cut.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Play does nothing while there is no player.
        cut.findViewById(R.id.ivPlay).performClick();
        assertFalse(cut.isPlaying);
        // cutting it fails, and says so
        cut.findViewById(R.id.btnCut).performClick();
        // Cutting runs in the background, so the test waits for the toast.
        StartTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());

        // a file whose name has no extension opens the screen all the same, without waveform
        File bare = new File(junk.getParentFile(), "notes");
        // The player exception is keyed by path, so the renamed file needs its own registration.
        assertTrue(junk.renameTo(bare));
        ShadowMediaPlayer.addException(DataSource.toDataSource(bare.getPath()), new IOException("Prepare failed"));
        // Opened directly with the "Path" extra, skipping the launcher and picker.
        AudioCutActivity plain = StartTest.start(new Intent(cut, AudioCutActivity.class).putExtra("Path", bare.getPath()));
        StartTest.await(() -> !plain.mProgressDialog.isShowing());
        // Neither a waveform nor a finishing screen.
        assertFalse(plain.waveformView.isInitialized() || plain.isFinishing());
    }
}
