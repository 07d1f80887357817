/*
 * Turns touches and D-pad keys on a marker image into MarkerListener callbacks. The listener owns
 * the marker's position and this view only reports input to it. The only state is keyRepeats,
 * which counts key-downs since the last key-up and scales each key step.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Wave;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A start or end marker over the waveform. It tells its listener where a finger presses, drags and
 * releases it (in screen x), and moves it by key: left and right step it faster the longer the key
 * is held, centre puts it down.
 */
public class MarkerView extends ImageView {

    public interface MarkerListener {
        void onMarkerPress(MarkerView marker, float x);

        void onMarkerDrag(MarkerView marker, float x);

        void onMarkerReleased(MarkerView marker);

        void onMarkerFocus(MarkerView marker);

        /** The marker lost the focus. */
        void onMarkerFocusLost();

        void onMarkerScrollLeft(MarkerView marker, int velocity);

        void onMarkerScrollRight(MarkerView marker, int velocity);

        /** The centre key put the marker down. */
        void onMarkerDragEnd(MarkerView marker);

        /** A key that moved the marker is up. */
        void onMarkerKeyUp();
    }

    private MarkerListener listener;
    /**
     * Key-downs since the last key-up; onKeyDown reads it to pick the step and onKeyUp resets it.
     */
    private int keyRepeats;

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without focusability the marker could not take focus, so D-pad key events would not
        // reach onKeyDown.
        setFocusable(true);
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                requestFocus();
                // Raw screen x rather than view-local x, so the value stays steady while the
                // listener moves this view under the finger.
                listener.onMarkerPress(this, event.getRawX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onMarkerDrag(this, event.getRawX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onMarkerReleased(this);
                break;
        }
        // True for every action keeps this view the target of the gesture's later MOVE and UP
        // events.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Focus can change while no listener is set, and this early return keeps that from calling
        // a null listener.
        if (listener == null) {
            return;
        }
        if (gainFocus) {
            listener.onMarkerFocus(this);
        } else {
            listener.onMarkerFocusLost();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Steps grow with the square root of the repeats: 1 for the first six, 2 from the seventh, 3 from the 17th.
        int velocity = (int) Math.sqrt(1 + keyRepeats++ / 2);
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                listener.onMarkerScrollLeft(this, velocity);
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                listener.onMarkerScrollRight(this, velocity);
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                listener.onMarkerDragEnd(this);
                return true;
        }
        // Other keys get ImageView's default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key-up resets the count, so the next hold starts again at step 1. The listener hears
        // every key released, handled or not.
        keyRepeats = 0;
        listener.onMarkerKeyUp();
        return super.onKeyUp(keyCode, event);
    }
}
