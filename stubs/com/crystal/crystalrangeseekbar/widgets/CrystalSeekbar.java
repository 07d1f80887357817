package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarFinalValueListener;

/**
 * Small replacement for Crystal Range Seekbar's CrystalSeekbar, which is not served. It keeps a
 * value between 0 and its max, set by the obfuscated setters the callers use and by dragging its
 * thumb; a drag's end reports the value, as a Long, to the final-value listener.
 */
public class CrystalSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float maxValue = 100f;
    private float minStartValue;
    private float value;
    private OnSeekbarFinalValueListener finalValueListener;

    /**
     * None of the library's own XML attributes, such as max, colors and thumb drawable, are read
     * here, so only View's attributes take effect.
     */
    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setMaxValue */
    public CrystalSeekbar F(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    /** setMinStartValue: the value apply() moves the thumb to. */
    public CrystalSeekbar G(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    /** apply */
    public void a() {
        value = Math.max(0f, Math.min(minStartValue, maxValue));
        invalidate();
    }

    /**
     * Only a drag's end is reported, and the library's change listener, which is told every move,
     * is not offered.
     */
    public void setOnSeekbarFinalValueListener(OnSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        value = valueAt(this, event.getX(), maxValue);
        invalidate();
        if (event.getActionMasked() == MotionEvent.ACTION_UP && finalValueListener != null) {
            finalValueListener.finalValue((long) value);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBar(this, canvas, paint, 0f, value / maxValue);
    }

    /** The value under x on a bar from the left to the right padding, 0 to max. */
    static float valueAt(View view, float x, float max) {
        float width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        if (width <= 0) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, (x - view.getPaddingLeft()) / width)) * max;
    }

    /** A grey bar, its part between the two fractions highlighted, with a thumb at each end. */
    static void drawBar(View view, Canvas canvas, Paint paint, float from, float to) {
        float left = view.getPaddingLeft();
        float width = view.getWidth() - left - view.getPaddingRight();
        float y = view.getHeight() / 2f;
        paint.setStrokeWidth(y / 3);
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, y, left + width, y, paint);
        paint.setColor(0xFFE53935); // the app's accent, which shows on white
        canvas.drawLine(left + from * width, y, left + to * width, y, paint);
        canvas.drawCircle(left + from * width, y, y / 2, paint);
        canvas.drawCircle(left + to * width, y, y / 2, paint);
    }
}
