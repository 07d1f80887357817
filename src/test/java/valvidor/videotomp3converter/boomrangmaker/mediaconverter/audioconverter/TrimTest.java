/*
 * Runs each editing tool end to end. open starts from the launcher, taps through the tools grid
 * and the picker by visible text, and waits for the tool's screen to finish setting up. The test
 * then moves views with synthetic touches, presses save, and checks the written file against the
 * source clip with ffprobe and ffmpeg. setUp gives every test a fresh MediaStore and a 4 s 160x120
 * clip with sound. Picture checks use difference, the mean absolute per-channel difference of two
 * raw frames through a pixel mapping, with 12 of 255 as the line between same and changed.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.SaveVideoActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.SplashActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.CropModule.CropVideoView;

/** The trim screens, from the launcher through the tools grid and the picker, on a 4 s 160x120 clip. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // the whole tools grid on one screen
public class TrimTest {
    /**
     * Made anew in setUp; zeroLengthRangeIsHarmless overwrites it.
     */
    File clip;

    @Before
    public void setUp() {
        TestMedia.installMediaStore();
        // Reset to an empty list before each test, so the static field holds nothing from an
        // earlier test.
        SplashActivity.videoList = new ArrayList<>();
        // The clip's MediaStore title is "clip", which is the text open taps in the picker.
        clip = TestMedia.video("clip.mp4", 4, 160, 120, true);
    }

    /** Home -> tools grid -> the tool -> the picker -> the clip: the tool's screen. */
    static <T extends Activity> T open(String tool) {
        // This card opens the tools grid, and follow on the next line waits for it.
        StartTest.launch().findViewById(R.id.cardVideoMp3).performClick();
        // The inner tap picks the tool on the grid and lands on the picker. The outer tap picks
        // the clip and lands on the tool's screen.
        T screen = tap(tap(StartTest.follow(), tool), "clip");
        // The trim screens set up their range from a background thread, then hide the position bar.
        View position = screen.findViewById(R.id.seekbar_controller);
        // A screen without the bar (null) passes at once; any other waits up to await's 60 s for
        // the bar to become GONE.
        StartTest.await(() -> position == null || position.getVisibility() == View.GONE);
        return screen;
    }

    /** Taps the view showing the text and follows to the screen it opens. */
    static <T extends Activity> T tap(Activity screen, String text) {
        // Half a second of looper time lets lists filled by posted work appear before the search.
        // A text that is not found leaves view null, and the next line then fails.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View view = find(screen.getWindow().getDecorView(), text);
        // Labels usually sit inside a clickable row or card, so the walk climbs to the nearest
        // ancestor with a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        return StartTest.follow();
    }

    static View find(View view, String text) {
        // contentEquals demands the whole text, so "clip" does not match "clip.mp4". The first
        // match in depth-first order wins, and null means nothing below view matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger from (x0, y0) to (x1, y1) in the view's pixels. */
    static void drag(View view, float x0, float y0, float x1, float y1) {
        // Event times are 0, 10 and 20 ms from a down time of 0, and the single move jumps
        // straight to the end point. Coordinates are the view's own because the events go straight
        // to it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Moves a thumb of the screen's range bar from one fraction of its width to another. */
    static void range(Activity screen, float from, float to) {
        View bar = screen.findViewById(R.id.range_seek_bar);
        // Positions are fractions of the bar's full width, at mid height. range(screen, 0f, 0.3f)
        // on a 1000 px bar presses at x 0 and releases at x 300.
        drag(bar, from * bar.getWidth(), bar.getHeight() / 2f, to * bar.getWidth(), bar.getHeight() / 2f);
    }

    /** Presses save and follows to the result screen. */
    static Activity save(Activity screen, int button) {
        // One second of looper time lets pending setup work finish before save is pressed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.findViewById(button).performClick();
        Activity result = StartTest.follow();
        assertEquals(SaveVideoActivity.class, result.getClass());
        return result;
    }

    static File output(Activity result) {
        // The saved path travels in the "OutPut" extra. A missing extra gives null, and File's
        // constructor then throws a NullPointerException.
        return new File(result.getIntent().getStringExtra("OutPut"));
    }

    /** One frame as rgb24 bytes, extracted by ffmpeg at the time in seconds. */
    static byte[] frame(File file, double at, String filter) {
        try {
            // -ss before -i seeks in the input, and the "null" filter passes frames unchanged. Raw
            // rgb24 to stdout gives 3 bytes per pixel, row by row, so a 160x120 frame is 57600
            // bytes.
            Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", "" + at, "-i", file.getPath(), "-vf",
                    filter, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
            byte[] bytes = p.getInputStream().readAllBytes();
            // A failed extraction fails the test rather than yielding a short array.
            assertEquals(0, p.waitFor());
            return bytes;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Mean difference per channel between out's frame and in's frame at the mapped pixel (x, y) -> {x', y'}. */
    static double difference(File out, double outAt, File in, double inAt, int w, int h,
                             BiFunction<Integer, Integer, int[]> map) {
        byte[] a = frame(out, outAt, "null");
        byte[] b = frame(in, inAt, "null");
        // Only the first printed value is used.
        int inWidth = Integer.parseInt(TestMedia.probe(in, "stream=width").split("\\s+")[0]);
        long sum = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int[] m = map.apply(x, y);
                for (int c = 0; c < 3; c++) {
                    // The output frame is indexed with w, so w must be the output's real width.
                    // The input is indexed at the mapped pixel with its own width, and & 255 reads
                    // each signed byte as 0 to 255.
                    sum += Math.abs((a[(y * w + x) * 3 + c] & 255) - (b[(m[1] * inWidth + m[0]) * 3 + c] & 255));
                }
            }
        }
        // The mean lies between 0 and 255, and identical frames give 0.
        return sum / (3.0 * w * h);
    }

    @Test
    public void cropWritesTheFramedPartOfTheRange() {
        Activity screen = open("Crop Video");
        CropVideoView view = screen.findViewById(R.id.cropVideoView);
        // s fits 160x120 inside the view, and ox and oy centre it. A 320x480 view gives s = 2, ox
        // = 0 and oy = 120, so clip pixel (x, y) sits at view pixel (2x, 120 + 2y).
        float s = Math.min(view.getWidth() / 160f, view.getHeight() / 120f);
        float ox = (view.getWidth() - 160 * s) / 2, oy = (view.getHeight() - 120 * s) / 2;
        // The frame starts a tenth inside (16, 12 to 144, 108): its corner goes to (100, 80), then it moves by (20, 10).
        drag(view, ox + 144 * s, oy + 108 * s, ox + 100 * s, oy + 80 * s);
        // This drag starts inside the frame and moves it by (20, 10), so (16, 12)-(100, 80)
        // becomes (36, 22)-(120, 90).
        drag(view, ox + 50 * s, oy + 40 * s, ox + 70 * s, oy + 50 * s);
        range(screen, 0f, 0.3f);
        // getCropRect keeps left and top in left and top, but width and height in right and
        // bottom: 120 - 36 = 84 and 90 - 22 = 68. That is why the output size below is checked
        // against right and bottom.
        Rect frame = view.getCropRect();
        assertEquals(new Rect(36, 22, 84, 68), frame);
        File out = output(save(screen, R.id.ivCropDone));
        assertEquals(frame.right + "\n" + frame.bottom, TestMedia.probe(out, "stream=width,height"));
        // The length may be off by up to 0.3 s.
        assertEquals(3.0, TestMedia.duration(out), 0.3);
        // The result starts at 1 s of the clip, so its frame at 0.55 s is compared with the clip's
        // at 1.55 s, and each output pixel (x, y) with clip pixel (x + 36, y + 22).
        assertTrue(difference(out, 0.55, clip, 1.55, frame.right, frame.bottom,
                (x, y) -> new int[]{x + frame.left, y + frame.top}) < 12);
    }

    @Test
    public void blurKeepsTheClipSizeAndTheRest() {
        Activity screen = open("Blur Video");
        File out = output(save(screen, R.id.ivCropDone));
        assertEquals("160\n120", TestMedia.probe(out, "stream=width,height"));
        // Above the frame (rows 0 to 11) the picture is kept; inside it is blurred.
        BiFunction<Integer, Integer, int[]> same = (x, y) -> new int[]{x, y};
        assertTrue(difference(out, 0.55, clip, 0.55, 160, 12, same) < 12);
        // Over the full frame the mean must exceed 12, so the blurred part has to change enough to
        // outweigh the kept rows.
        assertTrue(difference(out, 0.55, clip, 0.55, 160, 120, same) > 12);
    }

    @Test
    public void motionLengthFollowsTheSpeed() {
        // Seven ticks 0.25x .. 3x: the first, the fifth (1.5x) and the last, each tapped once the screen opens.
        double[] speeds = {0.25, 0.5, 0.75, 1, 1.5, 2, 3};
        for (int tick : new int[]{0, 4, 6}) {
            // Each speed starts over from the launcher, so every save comes from a fresh screen.
            Activity screen = open("Slow / Fast Motion");
            View ticks = screen.findViewById(R.id.tickSeekBar);
            // The padded track is split into six equal steps. A 600 px bar with 20 px padding on
            // each side puts tick 4 at 20 + 560 * 4 / 6, about 393.3.
            float x = ticks.getPaddingLeft() + (ticks.getWidth() - ticks.getPaddingLeft() - ticks.getPaddingRight()) * tick / 6f;
            // A drag that starts and ends at x acts as a tap on that tick.
            drag(ticks, x, ticks.getHeight() / 2f, x, ticks.getHeight() / 2f);
            File out = output(save(screen, R.id.btnSave));
            String[] lengths = TestMedia.probe(out, "stream=duration").split("\\s+");
            // Exactly two lengths means the output kept both the picture and the sound.
            assertEquals(2, lengths.length);
            for (String length : lengths) { // picture, then sound
                // At speed v the 4 s clip should last 4 / v, within 0.1 s: 16 s at 0.25x, about
                // 2.67 s at 1.5x and about 1.33 s at 3x.
                assertEquals(speeds[tick] + "x: " + Arrays.toString(lengths), 4 / speeds[tick], Double.parseDouble(length), 0.1);
            }
        }
    }

    @Test
    public void mirrorWritesEachFlip() {
        int[] buttons = {R.id.ivFlipHori, R.id.ivFlipSide, R.id.ivFlipVerti};
        for (int mode = 0; mode < 3; mode++) {
            Activity screen = open("Mirror Video");
            screen.findViewById(buttons[mode]).performClick();
            File out = output(save(screen, R.id.btnSave));
            // The lambda below needs a variable that never changes, and mode does, so it gets this
            // copy.
            int flip = mode;
            // Mode 0 compares each output pixel with the clip mirrored across its vertical centre
            // line. Mode 1 compares with the left half kept and copied onto the right (x below 80
            // unchanged, else 159 - x), and mode 2 with the clip upside down (119 - y).
            double diff = difference(out, 0.55, clip, 0.55, 160, 120, (x, y) -> flip == 0 ? new int[]{159 - x, y}
                    : flip == 1 ? new int[]{x < 80 ? x : 159 - x, y} : new int[]{x, 119 - y});
            assertTrue("flip " + mode + " differs by " + diff, diff < 12);
        }
    }

    @Test
    public void gifHasTheRangeLength() {
        Activity screen = open("Video to GIF");
        range(screen, 0f, 0.3f);
        Activity result = save(screen, R.id.btnSave);
        // The "Save" extra tells the result screen that it holds a GIF.
        assertEquals("GIF", result.getIntent().getStringExtra("Save"));
        assertTrue(output(result).getName().endsWith(".gif"));
        assertEquals(3.0, TestMedia.duration(output(result)), 0.3);
    }

    @Test
    public void cutHasTheRangeLength() {
        Activity screen = open("Video Cutter");
        // Starting at 1f presses the right end, so the end thumb moves to 80% of the width, which
        // the labels show as 3 s.
        range(screen, 1f, 0.8f);
        assertEquals(Arrays.asList("00:00", "00:03"), Arrays.asList(
                ((TextView) screen.findViewById(R.id.txt_start_duration)).getText().toString(),
                ((TextView) screen.findViewById(R.id.txt_end_duration)).getText().toString()));
        File out = output(save(screen, R.id.btnSave));
        assertEquals(3.0, TestMedia.duration(out), 0.3);
    }

    @Test
    public void zeroLengthRangeIsHarmless() {
        // Under a second: the range bar's whole range is 0 to 0.
        TestMedia.ffmpeg(clip, Arrays.asList("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=0.5"));
        // The retriever shadow is given the new length, 500 ms, in place of the 4000 set in setUp.
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "500");
        Activity screen = open("Video Cutter");
        assertEquals("00:00", ((TextView) screen.findViewById(R.id.txt_end_duration)).getText().toString());
        // probe only succeeds when the saved file exists and can be read, and an empty answer
        // means it holds no stream.
        assertEquals("", TestMedia.probe(output(save(screen, R.id.btnSave)), "stream=codec_type"));
    }
}
