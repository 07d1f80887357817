/*
 * Drives the app through Robolectric from the launcher into the tools grid, the video picker and
 * the conversion screens, runs real conversions on a short generated clip and probes the files
 * they write. The static helpers chain: grid() opens the tools card, pick() taps a tool and then a
 * picker row, convert() and mute() work the tool screens, and result() waits for the result screen
 * the conversion starts. The screens share lists, counters and a main-thread queue through static
 * fields, so setUp resets every one of them before each test. Without that, one test's media or
 * pending work would show up in the next. StartTest launches screens, follows started intents and
 * waits on conditions, and TestMedia makes, registers and probes the media.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.mobileffmpeg.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.editor.AppHelper;
import app.editor.FileSizeFormatter;
import media.convert.task.ConversionController;
import media.convert.task.ResultReporter;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.MainActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.SaveVideoActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.SplashActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.VideoListActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.VideoToAudioActivity;

/** Tools grid, video picker, video to audio, mute, progress and cancel, result screen: from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ConversionsTest {
    /**
     * The 3 s, 64x48 video made fresh for every test. It is the picker's row 0, and tests compare
     * paths, durations and sizes against it.
     */
    private File clip;

    @Before
    public void setUp() {
        // Static state outlives a test, so each counter and list is reset here instead of being
        // trusted to start empty.
        AppHelper.adCounter = 0;
        AppHelper.cancelFlag = 0;
        SplashActivity.videoList = new ArrayList<>();
        MainActivity.gifList = new ArrayList<>();
        VideoListActivity.mergeList.clear();
        // Emptied so the cancel test finds only the ResultReporter that its own run posted.
        MainActivity.mainThreadQueue.clear();
        // Runs before the clip is made, so the clip is made with the media store already
        // installed.
        TestMedia.installMediaStore();
        clip = TestMedia.video("clip.mp4", 3, 64, 48, true);
    }

    static ShadowApplication app() {
        // The application's shadow holds the queue of started intents. The helpers peek at it to
        // learn which screen a tap opened, and clear it between taps.
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** The screen an intent opens, with its `from`. */
    static String screen(Intent intent) {
        // Keeps only what follows the last dot, so ".Activity.VideoMotionActivity" becomes
        // "VideoMotionActivity". A "from" extra is appended after a space, giving for example
        // "VideoMotionActivity Cut".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "")
                + (intent.hasExtra("from") ? " " + intent.getStringExtra("from") : "");
    }

    /** Lays the whole list out and returns a row's view. */
    static View row(RecyclerView list, int position) {
        // An exact 1000x100000 box is tall enough for every row to be bound at once.
        // findViewHolderForAdapterPosition returns null for a row that isn't laid out, and
        // .itemView would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a row (or the view `id` in it). */
    static void click(RecyclerView list, int position, int id) {
        // An id of 0 means the row itself. The option lists in convert() use this because the
        // whole row is their click target.
        View row = row(list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** Name, duration and size of each row of the picker. */
    static List<String> rows(RecyclerView list) {
        // Collects three texts per row, in the order name, duration, size. Two listed videos
        // therefore give 6 entries, which is why the search test expects 0, 3 or 6.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            for (int id : new int[]{R.id.txtVideoName, R.id.txtVideoDuration, R.id.txtVideoSize}) {
                // row() lays the list out again for every text it reads, so rows bound late are
                // still found.
                texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
            }
        }
        return texts;
    }

    static MainActivity grid() {
        // Home screen's tools card; follow() then starts the grid that the tap queued.
        StartTest.launch().findViewById(R.id.cardVideoMp3).performClick();
        return StartTest.follow();
    }

    /** The grid's tool of this type, then a tap on the video of the picker's row `row`; returns the picker. */
    static VideoListActivity pick(String type, int row) {
        MainActivity grid = grid();
        // The position is looked up by type in actionScreenTypes, so these tests keep working if
        // the grid's order changes.
        click(grid.actionList, Arrays.asList(grid.actionScreenTypes).indexOf(type), R.id.reltool);
        VideoListActivity picker = StartTest.follow();
        // The picker fills its list asynchronously. Waiting for more than `row` items makes sure
        // the row to tap exists.
        StartTest.await(() -> picker.rvVideoList.getAdapter().getItemCount() > row);
        click(picker.rvVideoList, row, R.id.cardVideo);
        return picker;
    }

    static File downloads() {
        // The folder the result screen copies each output into: public Downloads plus the app's
        // name.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    /** Waits for the result screen; its copy in Downloads is known to the media framework as a device's would be. */
    static SaveVideoActivity result() {
        // The result screen's intent is only queued once the conversion has finished. Its "OutPut"
        // extra names the file the conversion wrote.
        StartTest.await(() -> app().peekNextStartedActivity() != null);
        File out = new File(app().peekNextStartedActivity().getStringExtra("OutPut"));
        // The duration is rounded to whole seconds before it is registered. For example, an output
        // of 2.96 s is registered as 3, so the screen reads a length as it would on a device.
        TestMedia.register(new File(downloads(), out.getName()), (int) Math.round(TestMedia.duration(out)), 64, 48);
        return StartTest.follow();
    }

    /** Video to audio on the picker's row: mp3, 128 kbps, 44100 Hz (chosen, or as the screen starts), renamed; convert. */
    static VideoToAudioActivity convert(int row, String name, boolean choose) {
        // Unless `choose` is set, the screen's starting choices are left as they are. The second
        // test shows these produce mp3 at 44100 Hz.
        pick("VIDEOTOAUDIO", row);
        VideoToAudioActivity screen = StartTest.follow();
        if (choose) {
            screen.formatButton.performClick();
            // Positions 0, 2 and 7 of the format, bitrate and frequency lists are the mp3, 128
            // kbps and 44100 Hz entries that the method's comment names.
            click(screen.formatRecycler, 0, 0);
            screen.bitrateButton.performClick();
            click(screen.bitrateRecycler, 2, 0);
            screen.frequencyButton.performClick();
            click(screen.frequencyRecycler, 7, 0);
        }
        screen.renameButton.performClick();
        // The latest dialog is the rename sheet that the button just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edRename)).setText(name);
        sheet.findViewById(R.id.lSaveRename).performClick();
        // Lets the main looper run its queued work for a second, so anything the rename posted has
        // run before Convert is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.convertButton.performClick();
        return screen;
    }

    static SaveVideoActivity mute() {
        pick("MUTE", 0);
        // For MUTE, a tap on the clip opens a sheet instead of a screen, as the grid test checks.
        // Tapping its mute entry starts the conversion.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtMute).performClick();
        return result();
    }

    @Test
    public void toolsGridFillsTheListsAndOpensEveryTool() throws Exception {
        // Written under Pictures so that the gif scan has one file to find.
        File gif = new File(Environment.getExternalStorageDirectory(), "Pictures/anim.gif");
        TestMedia.ffmpeg(gif, Arrays.asList("-f", "lavfi", "-i", "testsrc=size=32x32:rate=5:duration=1"));
        MainActivity grid = grid();
        // each row shows its icon once Glide has loaded it, with its title below it
        for (int i = 0; i < grid.actionScreenTypes.length; i++) {
            View cell = row(grid.actionList, i);
            ImageView icon = cell.findViewById(R.id.ivToolIcon);
            // Icons load asynchronously, so the test waits for each drawable before comparing the
            // positions of the icon and the title.
            StartTest.await(() -> icon.getDrawable() != null);
            TextView title = cell.findViewById(R.id.ivToolTitle);
            assertTrue(title.getTop() >= icon.getBottom());
        }
        // Both scans run in the background. After they first report, the test idles and sleeps so
        // that any late or duplicate entries would have arrived before the counts are checked.
        StartTest.await(() -> SplashActivity.videoList.size() > 0 && MainActivity.gifList.size() > 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Thread.sleep(1000);
        assertEquals(1, SplashActivity.videoList.size());
        assertEquals(clip.getPath(), SplashActivity.videoList.get(0).getPath());
        assertEquals(gif.getPath(), MainActivity.gifList.get(0).getPath());
        // a second visit lists each video once
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartTest.await(() -> again.mediaQueryTask.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(1, SplashActivity.videoList.size());
        // A one-element array lets the lambda set a flag that the wait then reads; postToUi must
        // actually run it.
        boolean[] ran = {false};
        MainActivity.postToUi(() -> ran[0] = true);
        StartTest.await(() -> ran[0]);

        // each tool: its screen, and for the picker's tools the screen a tap on the clip opens
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < grid.actionScreenTypes.length; i++) {
            click(grid.actionList, i, R.id.reltool);
            // Each tool's tap queues its own intent. The queue is cleared after every tool, so a
            // peek here sees only the current tool's intent.
            StartTest.await(() -> app().peekNextStartedActivity() != null);
            Intent next = app().peekNextStartedActivity();
            String screen = screen(next);
            if (screen.equals("VideoListActivity")) {
                assertEquals("main", next.getStringExtra("which"));
                VideoListActivity picker = StartTest.follow();
                StartTest.await(() -> picker.rvVideoList.getAdapter().getItemCount() > 0);
                click(picker.rvVideoList, 0, R.id.cardVideo);
                next = app().peekNextStartedActivity();
                // No started intent means the tap on the clip opened a sheet instead of a screen;
                // only MUTE does this in the expected list.
                if (next == null) {
                    screen += ">sheet";
                    assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.txtMute).isShown());
                } else {
                    // Screens receive the clip under one of two extra names, so whichever one is
                    // present is compared against the clip's path.
                    assertEquals(clip.getPath(), next.getStringExtra(next.hasExtra("iPath") ? "iPath" : "trim_video_uri"));
                    screen += ">" + screen(next);
                }
                // Finishing the picker keeps each iteration's follow() from stacking another
                // picker on the last one.
                picker.finish();
            }
            app().clearNextStartedActivities();
            opened.add(grid.actionScreenTypes[i] + ": " + screen);
        }
        assertEquals(Arrays.asList("VIDEOTOAUDIO: VideoListActivity>VideoToAudioActivity",
                "AUDIOCUT: AudioListActivity AUDIOCUT", "AUDIOMERGE: AudioMergerActivity",
                "VIDEOCUT: VideoListActivity>VideoMotionActivity Cut", "VIDEOMERGE: VideoListActivity>VideoMergeActivity",
                "VIDEOTOGIF: VideoListActivity>VideoMotionActivity GIF", "GIFLIST: GifListActivity",
                "MUTE: VideoListActivity>sheet", "MOTION: VideoListActivity>VideoMotionActivity Motion",
                "MIRROR: VideoListActivity>VideoMotionActivity Mirror", "ROTATE: VideoListActivity>VideoRotateActivity",
                "RESIZE: VideoListActivity>VideoResizeActivity", "VIDEOCROP: VideoListActivity>CropVideoActivity crop",
                "BLUR: VideoListActivity>CropVideoActivity blur", "SPLIT: VideoListActivity>SplitVideoActivity",
                "EXTRACT: VideoListActivity>ExtarctImageActivity", "ADDAUDIO: VideoListActivity>AddAudioActivity"), opened);
    }

    @Test
    public void pickerListsSearchesAndKeepsAMultiPick() {
        // A second video, 2 s long, so the list, the search and the multi-pick each have two rows
        // to choose between.
        TestMedia.video("beach day.mp4", 2, 64, 48, false);
        VideoListActivity picker = pick("VIDEOMERGE", 0);
        // The clip comes first, then "beach day". Sizes are shown in FileSizeFormatter's format,
        // so the expected text is computed from the clip's length.
        assertEquals(Arrays.asList("clip", "00:03", FileSizeFormatter.formatSize(clip.length()), "beach day", "00:02"),
                rows(picker.rvVideoList).subList(0, 5));
        picker.ivSearch.performClick();
        assertTrue(picker.etSearch.isShown());
        for (String search : new String[]{"BEACH", "", "zzz"}) {
            picker.etSearch.setText(search);
            picker.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // "BEACH" matching "beach day" gives one row (3 texts), so the search ignores case. An
            // empty search restores both rows (6), and "zzz" matches none (0).
            assertEquals(search, search.equals("zzz") ? 0 : search.isEmpty() ? 6 : 3, rows(picker.rvVideoList).size());
        }

        // multi mode, from the merge screen the tap opened: Done keeps the picked video
        Activity merge = StartTest.follow();
        // with the shared list empty, the picker loads it itself and its drawn grid shows the rows
        SplashActivity.videoList = new ArrayList<>();
        // Collecting the AsyncTask work instead of running it lets the picker be created with an
        // empty list. The load runs only after the override is removed.
        List<Runnable> load = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(load::add);
        merge.findViewById(R.id.lAddList).performClick();
        VideoListActivity multi = StartTest.follow();
        ShadowPausedAsyncTask.overrideExecutor(null);
        load.forEach(Runnable::run);
        StartTest.await(() -> multi.rvVideoList.getAdapter().getItemCount() > 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Two drawn children show that the grid really laid out both rows once the delayed load
        // arrived.
        assertEquals(2, multi.rvVideoList.getChildCount());
        // Row 1 is "beach day". Done finishes the picker and leaves the pick in the static
        // mergeList for the merge screen.
        click(multi.rvVideoList, 1, R.id.cardVideo);
        multi.ivDone.performClick();
        assertTrue(multi.isFinishing());
        assertEquals(1, VideoListActivity.mergeList.size());
        assertEquals("beach day", VideoListActivity.mergeList.get(0).getName());
    }

    @Test
    public void videoToAudioWritesAnMp3OfTheClipsLength() {
        // No choices are made, so the output shows what the screen produces from its starting
        // settings.
        convert(0, "song", false);
        SaveVideoActivity saved = result();
        assertEquals("mp3", saved.getIntent().getStringExtra("Save"));
        File mp3 = new File(saved.getIntent().getStringExtra("OutPut"));
        assertEquals("song.mp3", mp3.getName());
        assertEquals("mp3", TestMedia.probe(mp3, "stream=codec_name"));
        assertEquals("44100", TestMedia.probe(mp3, "stream=sample_rate"));
        // The mp3 must be as long as the 3 s clip, within 0.1 s.
        assertEquals(3.0, TestMedia.duration(mp3), 0.1);

        // wav chosen, on a clip whose metadata the device can't read (the preview knows its length)
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(clip.getPath()), new IllegalArgumentException());
        pick("VIDEOTOAUDIO", 0);
        VideoToAudioActivity screen = StartTest.follow();
        shadowOf(screen.videoView).setDuration(3000);
        screen.formatButton.performClick();
        // Format row 1 is the choice whose output the probe below reads as pcm_s16le.
        click(screen.formatRecycler, 1, 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.convertButton.performClick();
        File wav = new File(result().getIntent().getStringExtra("OutPut"));
        assertEquals("pcm_s16le", TestMedia.probe(wav, "stream=codec_name"));
    }

    @Test
    public void muteWritesTheVideoWithoutAudio() {
        File out = new File(mute().getIntent().getStringExtra("OutPut"));
        assertEquals("video", TestMedia.probe(out, "stream=codec_type"));
        assertEquals(3.0, TestMedia.duration(out), 0.2);
        // a clip whose duration the device can't read mutes as well
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, null);
        out = new File(mute().getIntent().getStringExtra("OutPut"));
        assertEquals("video", TestMedia.probe(out, "stream=codec_type"));
    }

    static int percent(ConversionController run) {
        // The "0" prefix makes an empty text parse as 0 instead of throwing. For example, ""
        // becomes "0", and "37%" becomes "037", which is 37.
        return Integer.parseInt("0" + run.percentageText.getText().toString().replace("%", ""));
    }

    @Test
    public void progressShowsThePercentageAndCancelLeavesNoOutput() {
        // A 200 s clip keeps the conversion running long enough to see a percentage below 100 and
        // to cancel it. It is the picker's row 1.
        TestMedia.video("long.mp4", 200, 32, 32, true);
        VideoToAudioActivity screen = convert(1, "long", true);
        ConversionController run = screen.audioConverter;
        StartTest.await(() -> percent(run) > 0);
        int percent = percent(run);
        assertTrue(percent + "%", percent < 100);
        assertEquals(percent, run.progressBar.getProgress());
        // Captured before cancelling, so the test can check afterwards that the partial file is
        // gone.
        File out = new File(run.outputPath);
        assertTrue(run.bottomSheetDialog.isShowing());
        run.cancelCard.performClick();
        assertFalse(run.bottomSheetDialog.isShowing());
        assertTrue(screen.isFinishing());
        // After a cancel, the conversion reports its end by posting a ResultReporter to the shared
        // queue; the test waits for it to appear.
        StartTest.await(() -> MainActivity.mainThreadQueue.stream().anyMatch(c -> c instanceof ResultReporter));
        ResultReporter ended = (ResultReporter) MainActivity.mainThreadQueue.stream()
                .filter(c -> c instanceof ResultReporter).findFirst().get();
        assertEquals(Config.RETURN_CODE_CANCEL, ended.returnCode);
        assertFalse(out.exists());
    }

    @Test
    public void resultScreenCopiesShowsPlaysSharesAndOpensMyCreation() {
        convert(0, "tune", true);
        SaveVideoActivity audio = result();
        // The result screen works on its copy in Downloads, not on the converter's "OutPut" file.
        // The exact duration match below shows the copy has the same content.
        assertEquals(new File(downloads(), "tune.mp3").getPath(), audio.outputPath);
        assertEquals(TestMedia.duration(new File(audio.getIntent().getStringExtra("OutPut"))),
                TestMedia.duration(new File(audio.outputPath)), 0.0);
        // Audio durations are shown as hh:mm:ss, while the muted video below shows mm:ss.
        assertEquals(Arrays.asList("tune.mp3", "00:00:03"),
                Arrays.asList(audio.videoNameText.getText().toString(), audio.durationText.getText().toString()));
        audio.playVideoButton.performClick();
        Dialog player = ShadowDialog.getLatestDialog();
        player.findViewById(R.id.ivPlayDialogMusic).performClick();
        assertTrue(audio.mediaPlayer.isPlaying());
        player.findViewById(R.id.btnCancelMusic).performClick();
        assertFalse(audio.mediaPlayer.isPlaying() || player.isShowing());
        audio.shareVideoButton.performClick();
        // Share starts a chooser, so the real share intent is read from its EXTRA_INTENT.
        Intent share = shadowOf(audio).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", share.getType());
        assertEquals("content", ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        audio.myCreationButton.performClick();
        assertEquals("MyCreationActivity", screen(shadowOf(audio).getNextStartedActivity()));
        assertTrue(audio.isFinishing());

        SaveVideoActivity video = mute();
        assertTrue(new File(video.outputPath).exists());
        assertEquals(Arrays.asList(new File(video.outputPath).getName(), "00:03"),
                Arrays.asList(video.videoNameText.getText().toString(), video.durationText.getText().toString()));

        // an audio the player can't open shows no length, and the screen stays
        File unknown = new File(clip.getParentFile(), "unknown.mp3");
        TestMedia.ffmpeg(unknown, Arrays.asList("-f", "lavfi", "-i", "sine=duration=1"));
        SaveVideoActivity none = StartTest.start(new Intent(audio, SaveVideoActivity.class)
                .putExtra("OutPut", unknown.getPath()).putExtra("Save", "mp3"));
        assertEquals("00:00:00", none.durationText.getText().toString());
    }
}
