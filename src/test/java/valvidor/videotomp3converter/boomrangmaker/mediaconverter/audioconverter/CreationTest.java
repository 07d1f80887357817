/*
 * Exercises My Creation's four pager tabs, the video player, the GIF list and the result screen on
 * files that ffmpeg writes and that are registered with the media framework. make() creates and
 * registers a file. creation(), tool(), onClip() and tap() walk from the launcher to a screen.
 * rows(), row() and options() lay a list out and open a row's options dialog. The screens share
 * static lists, so reset() empties them and installs a fresh media store before each test. That
 * way each test sees only the files it made.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.editor.AppHelper;
import app.myvideos.ui.FrameListFragment;
import app.myvideos.ui.GifListFragment;
import app.myvideos.ui.MyCreationFragment;
import app.myvideos.ui.VideoListFragment;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.GifListActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.MainActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.MyCreationActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.SaveVideoActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.SplashActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.VideoPlayActivity;

/** My Creation, the video player and the GIF list, from the launcher on files made with ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class CreationTest {

    /** Downloads/<app_name>, where the result screen saves every output. */
    File saved;

    @Before
    public void reset() {
        TestMedia.installMediaStore();
        MainActivity.gifList = new ArrayList<>();
        SplashActivity.videoList = new ArrayList<>();
        MyCreationActivity.creationList = new ArrayList<>();
        AppHelper.adCounter = 0;
        // The saved outputs are expected in this folder: the GIF test checks that a result's
        // parent equals it.
        saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoToMP3Converter");
    }

    /** A file made by ffmpeg from lavfi sources, registered as the device would know it. */
    static File make(File file, int seconds, String... args) {
        // The `seconds` given here are what the media store reports and what the lists display.
        // For example, 2 is shown as "00:02".
        TestMedia.ffmpeg(file, Arrays.asList(args));
        TestMedia.register(file, seconds, 0, 0);
        return file;
    }

    /** A 2 s testsrc clip, as mp4 or gif by the file's name. */
    static File picture(File file) {
        // ffmpeg picks the container from the file's extension, so the same testsrc source gives
        // an mp4 or a gif.
        return make(file, 2, "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=2");
    }

    /** Launcher -> home -> My Creation card. */
    static MyCreationActivity creation() {
        StartTest.launch().findViewById(R.id.cardMyCreation).performClick();
        return StartTest.follow();
    }

    /** The pager's fragment at that position. */
    static Fragment page(MyCreationActivity screen, int position) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so a
        // tab's fragment can be fetched without going through the adapter.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    /** The texts of the list's rows once it has an adapter and is laid out. */
    static List<String> rows(RecyclerView list) {
        // Fragments set their adapter only after loading, so the test waits for it before laying
        // out a 480x2000 box and reading every row's text.
        StartTest.await(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return StartTest.texts(list);
    }

    static View row(RecyclerView list, int position) {
        // The scroll comes before the layout, so the holder for a far row exists when it is looked
        // up.
        list.scrollToPosition(position);
        rows(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Dialog click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Returns whatever dialog the click opened, so calls chain: options, then delete, then its
        // confirmation.
        return ShadowDialog.getLatestDialog();
    }

    static Intent started() {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // screens.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tabsListTheSavedFilesAndRefresh() throws Exception {
        picture(new File(saved, "clip.mp4"));
        make(new File(saved, "song.mp3"), 2, "-f", "lavfi", "-i", "sine=duration=2");
        File anim = picture(new File(saved, "anim.gif"));
        // Frames are read from the app's external files under FRAME, one folder per extraction. A
        // 0-second registration suits a still jpg.
        File frames = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("VideoToMP3Converter/FRAME"), "EXTRACT_1");
        make(new File(frames, "IMG_001.jpg"), 0, "-f", "lavfi", "-i", "testsrc=size=160x120", "-frames:v", "1");

        MyCreationActivity screen = creation();
        TabLayout tabs = screen.findViewById(R.id.sliding_tabs);
        assertEquals(Arrays.asList("00:02", "clip.mp4"), rows(((MyCreationFragment) page(screen, 0)).videoList));
        tabs.getTabAt(1).select();                                    // tap
        assertEquals(1, screen.viewPager.getCurrentItem());
        assertEquals(Arrays.asList("song.mp3", "00:02"), rows(((VideoListFragment) page(screen, 1)).recyclerView));
        screen.viewPager.setCurrentItem(2);                           // swipe
        assertEquals(2, tabs.getSelectedTabPosition());
        FrameListFragment frameTab = (FrameListFragment) page(screen, 2);
        // The folder's name and its file count, here "1 Frames".
        assertEquals(Arrays.asList("EXTRACT_1", "1 Frames"), rows(frameTab.recyclerView));
        // A refresh after the frames are gone shows the notice over an empty list, and stops its spinner.
        new File(frames, "IMG_001.jpg").delete();
        frames.delete();
        refresh(frameTab.swipeRefreshLayout);
        StartTest.await(() -> !frameTab.swipeRefreshLayout.isRefreshing());
        assertEquals(Arrays.asList(), rows(frameTab.recyclerView));
        assertEquals(View.VISIBLE, frameTab.noVideoLayout.getVisibility());
        screen.viewPager.setCurrentItem(3);
        assertEquals(3, tabs.getSelectedTabPosition());
        GifListFragment gifs = (GifListFragment) page(screen, 3);
        assertEquals(Arrays.asList("anim.gif"), rows(gifs.recyclerView));
        // Share hands over a URI that opens on the GIF's bytes.
        click(options(gifs.recyclerView, 0), R.id.relShare);
        // Share starts a chooser, and the real intent inside it carries the stream URI.
        Uri shared = started().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = screen.getContentResolver().openInputStream(shared)) {
            // Reading the URI back through the content resolver must give exactly the GIF's bytes.
            assertArrayEquals(Files.readAllBytes(anim.toPath()), in.readAllBytes());
        }

        // Pull to refresh finds a GIF saved since.
        picture(new File(saved, "new.gif"));
        refresh(gifs.swipeRefreshLayout);
        // The refresh reloads asynchronously, so the test waits for the count before laying the
        // list out.
        StartTest.await(() -> gifs.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals(2, rows(gifs.recyclerView).size());
        // With no GIF left, the refresh spinner stops too.
        anim.delete();
        new File(saved, "new.gif").delete();
        refresh(gifs.swipeRefreshLayout);
        StartTest.await(() -> gifs.noVideoLayout.getVisibility() == View.VISIBLE);
        assertFalse(gifs.swipeRefreshLayout.isRefreshing());
    }

    /** A pull on the list: the spinner shows and the refresh listener runs. */
    static void refresh(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout has no public getter for its listener, so the private mListener is
        // read reflectively. Setting the spinner on first mimics a pull, so the test can see the
        // listener turn it off.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void renameDeleteShareAndDetailsChangeTheFolder() {
        picture(new File(saved, "clip.mp4"));
        picture(new File(saved, "other.mp4"));
        MyCreationFragment videos = (MyCreationFragment) page(creation(), 0);
        rows(videos.videoList);
        // The list's order isn't fixed, so the row for clip.mp4 is found in the shared
        // creationList.
        int at = MyCreationActivity.creationList.get(0).getName().equals("clip.mp4") ? 0 : 1;

        Dialog details = click(options(videos.videoList, at), R.id.relInfo);
        assertEquals(".mp4", ((TextView) details.findViewById(R.id.txtFileFormate)).getText().toString());

        Dialog rename = click(options(videos.videoList, at), R.id.relRename);
        ((EditText) rename.findViewById(R.id.edRename)).setText("other");   // a name that exists
        rename.findViewById(R.id.lSaveRename).performClick();
        // A taken name is rejected with a toast, and the dialog stays open for another try.
        assertEquals("File name already exists", ShadowToast.getTextOfLatestToast());
        assertTrue(rename.isShowing());
        ((EditText) rename.findViewById(R.id.edRename)).setText("renamed");
        rename.findViewById(R.id.lSaveRename).performClick();
        // Both files exist on disk afterwards, under the names "other" and "renamed".
        assertEquals("[other.mp4, renamed.mp4]", sorted(saved));
        assertTrue(rows(videos.videoList).contains("renamed.mp4"));

        click(options(videos.videoList, at), R.id.relShare);
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // Delete opens a confirmation dialog, and txtDelete in it removes the file.
        click(click(options(videos.videoList, at), R.id.relDelete), R.id.txtDelete);
        assertEquals("[other.mp4]", sorted(saved));
        assertEquals(Arrays.asList("00:02", "other.mp4"), rows(videos.videoList));
    }

    static Dialog options(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.ivMore).performClick();
        return ShadowDialog.getLatestDialog();
    }

    static String sorted(File dir) {
        // The TreeSet sorts the names, so the result doesn't depend on the order File.list
        // returns. For example: "[other.mp4, renamed.mp4]".
        return new TreeSet<>(Arrays.asList(dir.list())).toString();
    }

    @Test
    public void audioPlaysInItsSheetAndIsDeleted() throws Exception {
        File song = make(new File(saved, "song.mp3"), 2, "-f", "lavfi", "-i", "sine=duration=2");
        MyCreationActivity screen = creation();
        ((TabLayout) screen.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        VideoListFragment audios = (VideoListFragment) page(screen, 1);
        row(audios.recyclerView, 0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Audio lengths in the sheet use hh:mm:ss.
        assertEquals("00:00:02", ((TextView) sheet.findViewById(R.id.DialogsongDuration)).getText().toString());
        sheet.findViewById(R.id.ivPlayDialogMusic).performClick();
        assertTrue(audios.mediaPlayer.isPlaying());
        // The same button toggles, so the second click pauses.
        sheet.findViewById(R.id.ivPlayDialogMusic).performClick();
        assertFalse(audios.mediaPlayer.isPlaying());
        SeekBar seek = sheet.findViewById(R.id.seekBarMusic);
        // One right key moves the bar by 1. After the looper runs, the player is at 1000 ms, so
        // the bar counts whole seconds.
        seek.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(1, seek.getProgress());
        ShadowLooper.idleMainLooper();
        assertEquals(1000, audios.mediaPlayer.getCurrentPosition());
        sheet.findViewById(R.id.btnCancelMusic).performClick();
        // paused and closed, the sheet's seek-bar ticks stop
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(java.time.Duration.ZERO, shadowOf(android.os.Looper.getMainLooper()).getNextScheduledTaskTime());
        // playing again releases the earlier player
        android.media.MediaPlayer first = audios.mediaPlayer;
        row(audios.recyclerView, 0).performClick();
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.END, shadowOf(first).getState());

        click(click(options(audios.recyclerView, 0), R.id.relDelete), R.id.txtDelete);
        assertFalse(song.exists());
        assertEquals(Arrays.asList(), rows(audios.recyclerView));

        // A refresh hides the empty notice once a song is back, and drops a row whose file is gone.
        VideoListFragment.refreshMusic(audios);
        assertEquals(View.VISIBLE, audios.noVideoLayout.getVisibility());
        File again = make(new File(saved, "again.mp3"), 2, "-f", "lavfi", "-i", "sine=duration=2");
        VideoListFragment.refreshMusic(audios);
        assertEquals(View.GONE, audios.noVideoLayout.getVisibility());
        assertEquals(Arrays.asList("again.mp3", "00:02"), rows(audios.recyclerView));
        again.delete();
        VideoListFragment.refreshMusic(audios);
        assertEquals(Arrays.asList(), rows(audios.recyclerView));
    }

    @Test
    public void playerOpensOnTheFileAndBackReleasesIt() {
        picture(new File(saved, "clip.mp4"));
        File anim = picture(new File(saved, "anim.gif"));
        MyCreationActivity screen = creation();
        row(((MyCreationFragment) page(screen, 0)).videoList, 0).performClick();
        // The tap only queues the player's intent; start() creates the activity from it.
        VideoPlayActivity player = StartTest.start(started());
        assertEquals("clip.mp4", ((TextView) player.findViewById(R.id.txtFileName)).getText().toString());
        PlayerView view = player.findViewById(R.id.exoPlayerView);
        assertTrue(((d.g.b.a.a1) view.getPlayer()).n());
        // Back must detach the player from its view and finish the screen.
        player.onBackPressed();
        assertNull(view.getPlayer());
        assertTrue(player.isFinishing());

        screen.viewPager.setCurrentItem(3);
        row(((GifListFragment) page(screen, 3)).recyclerView, 0).performClick();
        // GIF rows open a screen that gets the file's path in the "URL" extra.
        assertEquals(anim.getPath(), started().getStringExtra("URL"));
    }

    /** Launcher -> home -> tools grid; once ready holds, taps the tool of that type. */
    static <T extends Activity> T tool(String type, BooleanSupplier ready) {
        StartTest.launch().findViewById(R.id.cardVideoMp3).performClick();
        MainActivity grid = StartTest.follow();
        // The grid's scans run in the background, and tapping before `ready` holds could open a
        // tool on an empty list.
        StartTest.await(ready);
        return tap(row(grid.actionList, Arrays.asList(grid.actionScreenTypes).indexOf(type)).findViewById(R.id.reltool));
    }

    /** The tool of that type on the clip the picker lists. */
    static <T extends Activity> T onClip(String type) {
        // Waits for the video scan to fill the shared list, so the picker's row 0 exists.
        Activity picker = tool(type, () -> !SplashActivity.videoList.isEmpty());
        return tap(row(picker.findViewById(R.id.rvVideoList), 0));
    }

    static <T extends Activity> T tap(View view) {
        // A second of main-looper time first, so work the screen posted on creation has run before
        // the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        return StartTest.follow();
    }

    @Test
    public void gifListTurnsAGifIntoAnMp4OfItsLength() {
        // Written under Pictures, where the GIF scan finds it, and registered as 3 s long.
        File anim = make(new File(Environment.getExternalStorageDirectory(), "Pictures/party.gif"), 3,
                "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=3");
        GifListActivity gifs = tool("GIFLIST", () -> MainActivity.gifList.size() == 1);
        assertEquals("party.gif", rows(gifs.gifRecycler).get(0));
        // Tapping a GIF converts it straight away and opens the result screen.
        SaveVideoActivity result = tap(row(gifs.gifRecycler, 0));
        File mp4 = new File(result.outputPath);
        assertEquals(saved, mp4.getParentFile());
        assertEquals("video", TestMedia.probe(mp4, "stream=codec_type"));
        // The mp4 must match the GIF's probed length within 0.2 s.
        assertEquals(TestMedia.duration(anim), TestMedia.duration(mp4), 0.2);

        // The result screen's My Creation lists it.
        result.findViewById(R.id.MyCreation).performClick();
        MyCreationActivity screen = StartTest.start(started());
        assertTrue(rows(((MyCreationFragment) page(screen, 0)).videoList).contains(mp4.getName()));
    }

    @Test
    public void resultScreenShowsAGifAndOpensASplitInTheViewer() {
        // reset() makes no clip, so the test writes its own 2 s, 160x120 one for the picker to
        // list.
        TestMedia.video("clip.mp4", 2, 160, 120, false);
        SaveVideoActivity gif = tap(onClip("VIDEOTOGIF").findViewById(R.id.btnSave));
        assertEquals(View.VISIBLE, gif.gifView.getVisibility());
        // The result screen shows a GIF by setting a GifDrawable as the view's background.
        assertTrue(gif.gifView.getBackground() instanceof pl.droidsonroids.gif.GifDrawable);
        gif.shareVideoButton.performClick();
        assertEquals("image/gif", started().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());

        // A second pass from the launcher, on the same clip, reaches SPLIT.
        SaveVideoActivity split = tap(onClip("SPLIT").findViewById(R.id.btnSplit));
        assertEquals("split", split.saveType);
        split.shareVideoButton.performClick();
        assertEquals("video/*", started().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        split.findViewById(R.id.lPlayVideo).performClick();
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        // The provider serves the saved file under that URI.
        android.database.Cursor served = split.getContentResolver().query(view.getData(), null, null, null, null);
        served.moveToFirst();
        assertEquals(new File(split.outputPath).getName(), served.getString(0));
        assertEquals(new File(split.outputPath).length(), served.getLong(1));

        // In My Creation, the split opens in the viewer with leave to read it.
        split.findViewById(R.id.MyCreation).performClick();
        MyCreationActivity screen = StartTest.start(started());
        row(((MyCreationFragment) page(screen, 0)).videoList, 0).performClick();
        // Opening the split from My Creation must pass read permission, so the viewer can open the
        // content URI.
        assertTrue((started().getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
