/*
 * Draws a SoundFile's per-frame gains as vertical lines and converts between seconds,
 * milliseconds, frames and pixel positions. setSoundFile must come before the conversions or
 * maxPos, since framesPerSecond stays 0 and soundFile null until then. applyDensity sets zoom,
 * while setParameters and setPlayback store the state onDraw reads. Touches pass first through a
 * GestureDetector that reports a fling as a start, fling, end sequence; other events become scroll
 * callbacks, and each draw ends by telling the listener the view is measured.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.media.converter.audio.core.sound.SoundFile;

/**
 * The waveform of a SoundFile: one frame's gain per `zoom` pixels, where the zoom is the screen's
 * density, so a frame takes the same width on every screen. Positions are pixels from the start
 * of the sound; the view shows them from the scroll offset on, with the selection between start
 * and end and the play position. Touches go to the listener.
 */
public class WaveformView extends View {

    public interface WaveformListener {
        void onScrollStart(float x);

        void onScrollMove(float x);

        void onScrollEnded();

        void onFlingStart();

        /** A fling of the given velocity in pixels per second. */
        void onFling(float velocityX);

        void onFlingEnd();

        /** The view has drawn and knows its measured width. */
        void onWaveformMeasured();
    }

    private WaveformListener listener;
    private SoundFile soundFile;
    private double framesPerSecond;
    private float zoom = 1;
    private int maxGain;
    private int selectionStart, selectionEnd, offset;
    /**
     * -1 lies below any offset, so onDraw's range test leaves the playhead undrawn.
     */
    private int playbackPos = -1;
    private final GestureDetector gestureDetector;
    private final Paint selectedPaint = new Paint();
    private final Paint unselectedPaint = new Paint();
    private final Paint playbackPaint = new Paint();

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(0xFF4285F4);
        unselectedPaint.setColor(0xFFB0B0B0);
        playbackPaint.setColor(0xFFFF5252);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                listener.onFlingStart();
                listener.onFling(velocityX);
                listener.onFlingEnd();
                return true;
            }
        });
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        // For example, 44100 samples per second over 1152 samples per frame gives 38.28125; every
        // time-to-pixel conversion multiplies or divides by this.
        framesPerSecond = (double) soundFile.getSampleRate() / soundFile.getSamplesPerFrame();
        // Starting at 1 keeps an all-silent file from making onDraw divide by zero. The tallest
        // gain then scales every line to at most half the view height.
        maxGain = 1;
        for (int gain : soundFile.getFrameGains()) {
            maxGain = Math.max(maxGain, gain);
        }
    }

    /** Sets the pixels a frame takes to the screen's density. */
    public void applyDensity(float density) {
        zoom = density;
    }

    public boolean isInitialized() {
        return soundFile != null;
    }

    /** The last pixel position: the end of the sound. */
    public int maxPos() {
        // For example, 1000 frames at zoom 2.0 give 2000.
        return (int) (soundFile.getNumFrames() * zoom);
    }

    public int secondsToFrames(double seconds) {
        // Adding 0.5 before the int cast rounds non-negative values to the nearest frame: 1.5 s at
        // 38.28 fps is 57.42, giving 57.
        return (int) (seconds * framesPerSecond + 0.5);
    }

    public int secondsToPixels(double seconds) {
        // 1 s at 38.28125 fps and zoom 2 is 76.5625, which rounds to 77.
        return (int) (seconds * framesPerSecond * zoom + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        // The inverse, without rounding: 77 px gives 77 / 76.5625 = 1.0057 s.
        return pixels / (framesPerSecond * zoom);
    }

    public int millisecsToPixels(int msecs) {
        return (int) (msecs * framesPerSecond * zoom / 1000 + 0.5);
    }

    public int pixelsToMillisecs(int pixels) {
        // 77 px gives 77000 / 76.5625 = 1005.7, rounded to 1006 ms.
        return (int) (pixels * 1000 / (framesPerSecond * zoom) + 0.5);
    }

    /** The selection and the scroll offset, all in pixel positions. */
    public void setParameters(int start, int end, int offset) {
        selectionStart = start;
        selectionEnd = end;
        this.offset = offset;
    }

    /** The play position in pixels; -1 while nothing plays. */
    public void setPlayback(int pos) {
        playbackPos = pos;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With only onFling overridden, the detector returns true just for the UP that ends a
        // fling, so that UP does not also send onScrollEnded.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onScrollStart(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onScrollMove(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                listener.onScrollEnded();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (soundFile != null) {
            int[] gains = soundFile.getFrameGains();
            float middle = getMeasuredHeight() / 2f;
            // Columns stop at the sound's end or the view's width, whichever comes first. An
            // offset past maxPos makes end negative and draws no waveform.
            int end = Math.min(getMeasuredWidth(), maxPos() - offset);
            for (int x = 0; x < end; x++) {
                int pos = offset + x;
                // pos / zoom maps the pixel back to its frame, so pos 101 at zoom 2 reads frame
                // 50, and the min keeps the index inside the gains. Gain 64 of maxGain 128 in a
                // 200 px view gives half 50, a line from y 50 to 150.
                float half = middle * gains[Math.min(gains.length - 1, (int) (pos / zoom))] / maxGain;
                // The selection is half-open: selectionStart counts as selected, selectionEnd does
                // not.
                Paint paint = pos >= selectionStart && pos < selectionEnd ? selectedPaint : unselectedPaint;
                canvas.drawLine(x, middle - half, x, middle + half, paint);
            }
            // The playhead is drawn only when it falls inside the visible window, at view x
            // playbackPos - offset.
            if (playbackPos >= offset && playbackPos < offset + getMeasuredWidth()) {
                canvas.drawLine(playbackPos - offset, 0, playbackPos - offset, getMeasuredHeight(), playbackPaint);
            }
        }
        // Fires after every draw, not just the first, and also when no sound is set.
        if (listener != null) {
            listener.onWaveformMeasured();
        }
    }
}
