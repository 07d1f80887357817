/*
 * Drives the video and audio merge screens from the launcher on generated clips and songs, and
 * checks the merged file's length, order and key frames. The merge screen is kept as an
 * ActivityController. This lets the test pause and stop it while the picker is on top, then bring
 * it back, the way a device does. Lists that the screens share are static, so they are cleared
 * before each test. Choreographer frames are paused so that drags advance frame by frame with the
 * looper's clock. The output's copy in Downloads is registered with the media fakes, so that the
 * result screen can read it.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.editor.AppHelper;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.AudioListActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.MainActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.SplashActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.VideoListActivity;

/** Merge videos and merge audios from the launcher: pick, clear, reorder by dragging, delete, merge. */
@RunWith(RobolectricTestRunner.class)
public class MergeTest {

    @Before
    public void setUp() throws Exception {
        // A device's storage path has no dash; Robolectric's temp folder has one, which would send every
        // input through exportVideo's copy, a file the test can't register as the device would.
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("merge"));
        // Static ad counter and shared lists survive between tests. Without these resets, picks
        // from an earlier test would show up in the merge list.
        AppHelper.adCounter = 0;
        SplashActivity.videoList = new ArrayList<>();
        VideoListActivity.mergeList.clear();
        AudioListActivity.selectedAudios.clear();
        TestMedia.installMediaStore();
        // Frames come with the clock, as on a device: a drag at the list's edge auto-scrolls frame by frame.
        ShadowChoreographer.setPaused(true);
    }

    static void idle() {
        // Unlike EditingTest's idle, there is no real pause here. The tests that need background
        // work wait through StartTest.await instead.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Launcher, home, then a tap on the tool of this type in the grid once the shared video list holds that many. */
    static void tool(String type, int videos) throws Exception {
        StartTest.launch().findViewById(R.id.cardVideoMp3).performClick();
        MainActivity grid = StartTest.follow();
        // Waits until the grid's background scan has found at least this many videos. With 0, as
        // in the audio merge test, it does not wait.
        StartTest.await(() -> SplashActivity.videoList.size() >= videos);
        row(grid.actionList, Arrays.asList(grid.actionScreenTypes).indexOf(type)).performClick();
    }

    /** The screen the app starts next, with its controller kept for returning to it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> next() throws Exception {
        // The merge may be started from a background thread, so the test waits until an activity
        // has really been started.
        StartTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The screen is built from the intent's class name and run through setup. Keeping the
        // controller lets add drive its lifecycle later.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    /** Add on the merge screen, picks these rows of the picker, Done, back on the merge screen. */
    static void add(ActivityController<?> merge, int list, int done, int... rows) {
        merge.get().findViewById(R.id.lAddList).performClick();
        Activity picker = StartTest.follow();
        // The merge screen goes to the background while the picker covers it, as it would on a
        // device.
        merge.pause().stop();
        for (int position : rows) {
            row(picker.findViewById(list), position).performClick();
        }
        picker.findViewById(done).performClick();
        // Done must close the picker.
        assertTrue(picker.isFinishing());
        // The merge screen comes back through restart, start and resume, the calls it gets when a
        // device returns to it.
        merge.restart().start().resume();
    }

    /** A finger on the row's drag handle, moved over the rows in steps, then lifted. */
    static void drag(RecyclerView list, int from, int to) {
        View row = row(list, from);
        // The finger goes down 10 px inside the row's handle image, where a drag can begin.
        float x = row.findViewById(R.id.imageView).getLeft() + 10;
        float y = row.getTop() + row.getHeight() / 2f;
        // The extra 10% carries the finger past the target row. For example, from row 0 to row 1
        // with 100-px rows, dy = 110, moved in ten steps of 11 px.
        float dy = (to - from) * row.getHeight() * 1.1f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) {
            touch(list, MotionEvent.ACTION_MOVE, x, y + dy * step / 10);
        }
        touch(list, MotionEvent.ACTION_UP, x, y + dy);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        // Idling after each event lets the paused choreographer's frames run, which is how the
        // drag moves the rows and auto-scrolls.
        idle();
    }

    static void delete(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.ivDelete).performClick();
        idle();
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only each row's first text, the name, goes into the list.
            names.addAll(StartTest.texts(row(list, i)).subList(0, 1));
        }
        return names;
    }

    /** Merge, then the result screen, whose copy in Downloads the media framework knows as a device's would. */
    static File merge(Activity screen) throws Exception {
        screen.findViewById(R.id.btnMerge).performClick();
        // The output path is only peeked so that follow can still open the result screen.
        StartTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        File out = new File(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra("OutPut"));
        // The Downloads copy is registered with the output's rounded duration and the clips'
        // 160x120 size, so that the result screen can read it.
        TestMedia.register(new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                screen.getString(R.string.app_name)), out.getName()), (int) Math.round(TestMedia.duration(out)), 160, 120);
        // The result screen must show the merged file's name.
        assertEquals(out.getName(), ((TextView) StartTest.follow().findViewById(R.id.txtFileName)).getText().toString());
        return out;
    }

    /** Where the video's key frames fall, in seconds: each clip of a merge starts with one. */
    static List<Long> keyFrames(File video) {
        List<Long> times = new ArrayList<>();
        // ffprobe lists only key frames, one pts_time per line, in CSV without a prefix.
        for (String time : TestMedia.run(Arrays.asList("ffprobe", "-v", "error", "-select_streams", "v", "-skip_frame", "nokey",
                "-show_entries", "frame=pts_time", "-of", "csv=p=0", video.getPath())).trim().split("[,\\s]+")) {
            // Rounded to whole seconds, so that small timestamp offsets still match the clip
            // boundaries.
            times.add(Math.round(Double.parseDouble(time)));
        }
        return times;
    }

    @Test
    public void mergeVideosJoinsTheClipsInTheOrderShown() throws Exception {
        for (int i = 0; i < 4; i++) {
            // Clips a to d last 1 to 4 seconds, so each clip can be identified in the output by
            // its length.
            TestMedia.video("abcd".charAt(i) + ".mp4", i + 1, 160, 120, false);
        }
        tool("VIDEOMERGE", 4);
        // The first clip opened, a, is the base of the merge and is not listed in the sub-list.
        row(StartTest.follow().findViewById(R.id.rvVideoList), 0).performClick();
        ActivityController<Activity> merge = next();
        RecyclerView list = merge.get().findViewById(R.id.rvVideoSubList);

        add(merge, R.id.rvVideoList, R.id.ivDoneVideo, 1);
        assertEquals(Arrays.asList("b"), names(list));
        merge.get().findViewById(R.id.lClearList).performClick();
        assertEquals(0, list.getAdapter().getItemCount());

        add(merge, R.id.rvVideoList, R.id.ivDoneVideo, 1, 2, 3);
        // Dragging row 0 below row 1 swaps b and c.
        drag(list, 0, 1);
        assertEquals(Arrays.asList("c", "b", "d"), names(list));
        delete(list, 2);
        assertEquals(Arrays.asList("c", "b"), names(list));

        File out = merge(merge.get());
        // The opened a (1 s), then c (3 s), then b (2 s).
        assertEquals(1 + 3 + 2, TestMedia.duration(out), 0.2);
        // Key frames at the start of each clip: a at 0, c at 0+1 = 1, and b at 1+3 = 4.
        assertEquals(Arrays.asList(0L, 1L, 4L), keyFrames(out));
    }

    @Test
    public void mergeAudiosJoinsTheSongsInTheOrderShown() throws Exception {
        TestMedia.tone("a.mp3", 1);
        TestMedia.tone("b.mp3", 2);
        File silent = TestMedia.tone("c.mp3", 3);
        // c.mp3 is rewritten as 3 seconds of silence, so its place in the output shows up in
        // silencedetect.
        TestMedia.ffmpeg(silent, Arrays.asList("-f", "lavfi", "-i", "anullsrc=r=44100:cl=mono", "-t", "3"));
        tool("AUDIOMERGE", 0);
        // The audio merge opens straight on the merge screen, so no video picker comes first.
        ActivityController<Activity> merge = next();
        RecyclerView list = merge.get().findViewById(R.id.rvMusicSubList);

        add(merge, R.id.rvMusicList, R.id.ivDoneAudio, 0);
        assertEquals(Arrays.asList("a.mp3"), names(list));
        merge.get().findViewById(R.id.lClearList).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        // Nothing to merge: ffmpeg refuses, the progress sheet closes, the screen stays and nothing is written.
        merge.get().findViewById(R.id.btnMerge).performClick();
        // The progress sheet closes once ffmpeg refuses, and that is the signal to check the
        // outcome.
        StartTest.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(merge.get().isFinishing());
        // The app's external files folder must stay empty: the refused merge writes no partial
        // output.
        assertEquals(0, merge.get().getExternalFilesDir(merge.get().getString(R.string.app_name)).list().length);

        add(merge, R.id.rvMusicList, R.id.ivDoneAudio, 0, 1, 2);
        // Dragging row 0 to row 2 moves a to the end, giving b, c, a.
        drag(list, 0, 2);
        assertEquals(Arrays.asList("b.mp3", "c.mp3", "a.mp3"), names(list));
        delete(list, 0);
        assertEquals(Arrays.asList("c.mp3", "a.mp3"), names(list));

        File out = merge(merge.get());
        assertEquals("mp3", TestMedia.probe(out, "format=format_name"));
        // The silent c (3 s) followed by a (1 s).
        assertEquals(3 + 1, TestMedia.duration(out), 0.2);
        Matcher silence = Pattern.compile("silence_end: (\\S+)").matcher(TestMedia.run(Arrays.asList("ffmpeg", "-nostdin",
                "-i", out.getPath(), "-af", "silencedetect=d=0.5", "-f", "null", "-")));
        assertTrue(silence.find());
        // The silence ends at 3 s, where c gives way to a's tone, so c came first.
        assertEquals(3, Double.parseDouble(silence.group(1)), 0.2);
    }

    @Test
    public void deleteAfterADragRemovesThePressedRow() throws Exception {
        for (int i = 0; i < 3; i++) {
            TestMedia.video("abc".charAt(i) + ".mp4", 1, 160, 120, false);
        }
        tool("VIDEOMERGE", 3);
        row(StartTest.follow().findViewById(R.id.rvVideoList), 0).performClick();
        ActivityController<Activity> merge = next();
        RecyclerView list = merge.get().findViewById(R.id.rvVideoSubList);
        add(merge, R.id.rvVideoList, R.id.ivDoneVideo, 1, 2);
        // After the drag, row 0 holds c. The delete must remove that item, not the one that sat at
        // position 0 before the drag.
        drag(list, 0, 1);
        assertEquals(Arrays.asList("c", "b"), names(list));
        delete(list, 0);
        assertEquals(Arrays.asList("b"), names(list));

        // Fewer than two after a clear: the opened clip alone is written, also when its duration can't be read.
        merge.get().findViewById(R.id.lClearList).performClick();
        // The opened clip lives under Movies in the temp storage. A null duration there covers the
        // case of a clip whose duration can't be read.
        ShadowMediaMetadataRetriever.addMetadata(new File(Environment.getExternalStorageDirectory(), "Movies/a.mp4").getPath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, null);
        // With the list cleared, only the 1-second opened clip is written.
        assertEquals(1, TestMedia.duration(merge(merge.get())), 0.2);
    }
}
