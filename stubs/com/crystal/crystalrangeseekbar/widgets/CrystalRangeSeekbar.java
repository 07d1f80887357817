package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

/**
 * Small replacement for Crystal Range Seekbar's CrystalRangeSeekbar, which is not served. It keeps
 * a range between 0 and its max, set by the obfuscated setters the callers use and by dragging the
 * thumb nearer the touch. As in the library, the thumbs stay at least the gap apart (exactly the
 * fixed gap, when one is set), and the values are reported as Long: to the change listener when it
 * is set, on apply and while dragging; to the final-value listener when a drag ends.
 */
public class CrystalRangeSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float maxValue = 100f;
    private float maxStartValue = 100f;
    private float gap;
    private float fixGap = -1f;
    private float selectedMin;
    private float selectedMax = 100f;
    private boolean draggingMax;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    /**
     * None of the library's own XML attributes, such as min, max, gap, colors and thumb drawables,
     * are read here, so only View's attributes take effect.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setMaxValue */
    public CrystalRangeSeekbar U(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    /** setMaxStartValue: where apply() puts the max thumb. */
    public CrystalRangeSeekbar S(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    /** setFixGap: the thumbs stay exactly this far apart. */
    public CrystalRangeSeekbar Q(float fixGap) {
        this.fixGap = fixGap;
        return this;
    }

    /** setGap: the thumbs stay at least this far apart. */
    public CrystalRangeSeekbar R(float gap) {
        this.gap = gap;
        return this;
    }

    /** apply: the min thumb goes to 0 and the max thumb to the max start value. */
    public void d() {
        // The range always starts at 0, whereas the library's range starts at a min value that can
        // be set, and apply moves the min thumb to a settable min start value.
        selectedMin = 0f;
        selectedMax = maxValue;
        moveMin(0f);
        moveMax(maxStartValue);
        notifyChange();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
        notifyChange();
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = CrystalSeekbar.valueAt(this, event.getX(), maxValue);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float toMin = Math.abs(value - selectedMin);
            float toMax = Math.abs(value - selectedMax);
            // Thumbs on one spot: take the one that can move towards the touch (on them: the
            // one with more room).
            draggingMax = toMin != toMax ? toMax < toMin
                    : value > selectedMax || (value == selectedMax && value * 2 < maxValue);
        }
        if (draggingMax) {
            moveMax(value);
        } else {
            moveMin(value);
        }
        notifyChange();
        if (event.getActionMasked() == MotionEvent.ACTION_UP && finalValueListener != null) {
            finalValueListener.finalValue((long) selectedMin, (long) selectedMax);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar is always drawn in fixed grey and red with round thumbs, unlike the library,
        // whose colors and thumbs come from attributes and setters.
        CrystalSeekbar.drawBar(this, canvas, paint, selectedMin / maxValue, selectedMax / maxValue);
    }

    private boolean fixed() {
        return fixGap > 0;
    }

    private float minDistance() {
        return Math.max(0f, Math.min(fixed() ? fixGap : gap, maxValue));
    }

    private void moveMin(float value) {
        float distance = minDistance();
        selectedMin = Math.max(0f, Math.min(value, fixed() ? maxValue : selectedMax));
        if (fixed() || selectedMax - selectedMin < distance) {
            selectedMax = selectedMin + distance;
        }
        if (selectedMax > maxValue) {
            selectedMax = maxValue;
            selectedMin = maxValue - distance;
        }
        invalidate();
    }

    private void moveMax(float value) {
        float distance = minDistance();
        selectedMax = Math.min(maxValue, Math.max(value, fixed() ? 0f : selectedMin));
        if (fixed() || selectedMax - selectedMin < distance) {
            selectedMin = selectedMax - distance;
        }
        if (selectedMin < 0f) {
            selectedMin = 0f;
            selectedMax = distance;
        }
        invalidate();
    }

    private void notifyChange() {
        if (changeListener != null) {
            changeListener.valueChanged((long) selectedMin, (long) selectedMax);
        }
    }
}
