/*
 * Checks WaveformView and MarkerView on their own, with no screen around them. The first test
 * decodes a real 4 s mp3 from TestMedia through SoundFile. It then checks the view's conversions
 * between seconds, milliseconds, frames and pixels at densities 2 and 1. The other tests feed
 * synthetic MotionEvent and KeyEvent objects straight to the views and compare, in order, the
 * listener calls that a proxy writes into calls.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Wave;

import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media.converter.audio.core.sound.SoundFile;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.TestMedia;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WaveformViewTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty list.
     */
    final List<String> calls = new ArrayList<>();

    /** A listener that writes down each call as "name arg..." */
    @SuppressWarnings("unchecked")
    <T> T recorder(Class<T> type) {
        // Every method of the interface lands here and returns null, which suits void methods. A
        // method returning a primitive would throw a NullPointerException when the null is
        // unboxed.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, args) -> {
            StringBuilder call = new StringBuilder(m.getName());
            for (Object arg : args == null ? new Object[0] : args) {
                // Views are written as "marker" so the strings do not depend on toString. Floats
                // print as "100.0" and ints as "1".
                call.append(' ').append(arg instanceof MarkerView ? "marker" : arg);
            }
            calls.add(call.toString());
            return null;
        });
    }

    static MotionEvent event(long time, int action, float x) {
        // Down time is 0, y is fixed at 10 and there is no meta state; only the time, action and x
        // vary.
        return MotionEvent.obtain(0, time, action, x, 10, 0);
    }

    @Test
    public void conversionsFollowTheSoundAndTheDensity() throws Exception {
        SoundFile sound = SoundFile.create(TestMedia.tone("wave.mp3", 4).getPath(), f -> true);
        WaveformView view = new WaveformView(RuntimeEnvironment.getApplication(), null);
        view.setSoundFile(sound);
        view.applyDensity(2f);
        // For example, at 44100 Hz with 1024 samples per frame this is about 43.07 frames a
        // second, so at density 2 one second is round(86.13) = 86 pixels.
        double framesPerSecond = (double) sound.getSampleRate() / sound.getSamplesPerFrame();

        assertEquals(Math.round(2 * framesPerSecond), view.secondsToPixels(1.0));
        // At density 2 each frame takes two pixels.
        assertEquals(2 * sound.getNumFrames(), view.maxPos());
        assertEquals(4.0, view.pixelsToSeconds(view.maxPos()), 0.1);
        assertEquals(view.secondsToPixels(1.5), view.millisecsToPixels(1500));
        // The tolerance is one pixel's worth of milliseconds at density 2, which is what rounding
        // can lose on the round trip.
        assertEquals(1500, view.pixelsToMillisecs(view.millisecsToPixels(1500)), 1000 / (2 * framesPerSecond));
        assertEquals(Math.round(3 * framesPerSecond), view.secondsToFrames(3.0));
        view.applyDensity(1f);
        assertEquals(Math.round(framesPerSecond), view.secondsToPixels(1.0));
        // At density 1 a round trip may be off by up to half a frame's time.
        assertEquals(2.0, view.pixelsToSeconds(view.secondsToPixels(2.0)), 0.5 / framesPerSecond);
    }

    @Test
    public void touchesReachTheListener() {
        WaveformView view = new WaveformView(RuntimeEnvironment.getApplication(), null);
        view.setListener(recorder(WaveformView.WaveformListener.class));
        // A slow drag, 40 px to the left over 900 ms, is reported as a plain scroll.
        view.onTouchEvent(event(0, MotionEvent.ACTION_DOWN, 100));
        view.onTouchEvent(event(400, MotionEvent.ACTION_MOVE, 60));
        view.onTouchEvent(event(900, MotionEvent.ACTION_UP, 60));
        assertEquals(Arrays.asList("onScrollStart 100.0", "onScrollMove 60.0", "onScrollEnded"), calls);

        calls.clear();
        view.onTouchEvent(event(1000, MotionEvent.ACTION_DOWN, 100));
        // Here the finger covers 200 px in 20 ms, fast enough to count as a fling.
        view.onTouchEvent(event(1010, MotionEvent.ACTION_MOVE, 200));
        view.onTouchEvent(event(1020, MotionEvent.ACTION_UP, 300));
        // A fling replaces the end of the scroll.
        assertEquals(Arrays.asList("onScrollStart 100.0", "onScrollMove 200.0", "onFlingStart"), calls.subList(0, 3));
        // The fourth call's first argument must be above 1000; that call's name is not checked.
        assertEquals(true, Float.parseFloat(calls.get(3).split(" ")[1]) > 1000);
        // After that, exactly one more call may follow, and it must be onFlingEnd.
        assertEquals(Arrays.asList("onFlingEnd"), calls.subList(4, calls.size()));
    }

    @Test
    public void markerReportsTouchesAndKeys() {
        MarkerView marker = new MarkerView(RuntimeEnvironment.getApplication(), null);
        marker.setListener(recorder(MarkerView.MarkerListener.class));
        // Touch gives a press at 50, a drag at 80 and a release, each naming the marker.
        marker.onTouchEvent(event(0, MotionEvent.ACTION_DOWN, 50));
        marker.onTouchEvent(event(10, MotionEvent.ACTION_MOVE, 80));
        marker.onTouchEvent(event(20, MotionEvent.ACTION_UP, 80));
        KeyEvent right = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Seven presses of the same key: the expected list shows six steps of 1, then a step of 2
        // on the seventh.
        for (int i = 0; i < 7; i++) {
            marker.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, right);
        }
        // After the key up, the next press steps by 1 again.
        marker.onKeyUp(KeyEvent.KEYCODE_DPAD_RIGHT, right);
        // The event object is reused; only the key code passed here differs.
        marker.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, right);
        // The centre key ends the drag.
        marker.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, right);

        // List.remove(Object) drops only the first onMarkerFocus entry, so the check passes only
        // when focus was reported once.
        calls.remove("onMarkerFocus marker");
        assertEquals(Arrays.asList("onMarkerPress marker 50.0", "onMarkerDrag marker 80.0", "onMarkerReleased marker",
                "onMarkerScrollRight marker 1", "onMarkerScrollRight marker 1", "onMarkerScrollRight marker 1",
                "onMarkerScrollRight marker 1", "onMarkerScrollRight marker 1", "onMarkerScrollRight marker 1",
                "onMarkerScrollRight marker 2", "onMarkerKeyUp", "onMarkerScrollLeft marker 1", "onMarkerDragEnd marker"), calls);
    }
}
