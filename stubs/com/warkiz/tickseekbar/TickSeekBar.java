package com.warkiz.tickseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import d.j.a.c_2;
import d.j.a.e_2;

/**
 * Small replacement for TickSeekBar (com.warkiz.tickseekbar), which is not served. Its ticks and
 * their texts come from the layout attributes tsb_ticks_count and tsb_tick_texts_array, as in the
 * library; the thumb starts on the tick nearest tsb_progress over tsb_max (100 when absent).
 * Dragging moves the thumb to the tick nearest the touch and tells the listener: start and stop
 * of the touch, and each move to another tick with that tick's text.
 */
public class TickSeekBar extends View {
    /** The app's accent, which shows on the screen's white background. */
    private static final int ACCENT = 0xFFE53935;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence[] tickTexts = new CharSequence[0];
    private int ticksCount;
    private int tick;
    private c_2 listener;

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float progress = 0f, max = 100f;
        // Only these four attributes are read, matched by name in any namespace; the library's
        // color, size and thumb attributes have no effect, so onDraw's gray and ACCENT set the
        // look.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("tsb_tick_texts_array".equals(attrs.getAttributeName(i))) {
                tickTexts = context.getResources().getTextArray(attrs.getAttributeResourceValue(i, 0));
            } else if ("tsb_ticks_count".equals(attrs.getAttributeName(i))) {
                ticksCount = attrs.getAttributeIntValue(i, 0);
            } else if ("tsb_progress".equals(attrs.getAttributeName(i))) {
                progress = attrs.getAttributeFloatValue(i, 0f);
            } else if ("tsb_max".equals(attrs.getAttributeName(i))) {
                max = attrs.getAttributeFloatValue(i, 100f);
            }
        }
        ticksCount = Math.max(ticksCount, tickTexts.length);
        tick = Math.round(progress / max * Math.max(0, ticksCount - 1));
    }

    public void setOnSeekChangeListener(c_2 listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With fewer than two ticks no touch is taken, while the library slides continuously when
        // it has no ticks.
        if (!isEnabled() || ticksCount < 2) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && listener != null) {
            listener.b(this);
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float fraction = width <= 0 ? 0f : Math.max(0f, Math.min(1f, (event.getX() - getPaddingLeft()) / width));
        int nearest = Math.round(fraction * (ticksCount - 1));
        if (nearest != tick) {
            tick = nearest;
            invalidate();
            if (listener != null) {
                e_2 seekParams = new e_2();
                seekParams.a = tick < tickTexts.length ? tickTexts[tick].toString() : "";
                listener.a(seekParams);
            }
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            listener.c(this);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float step = (getWidth() - left - getPaddingRight()) / (float) Math.max(1, ticksCount - 1);
        float y = getHeight() / 3f;
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, y, left + step * (ticksCount - 1), y, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(y);
        for (int i = 0; i < ticksCount; i++) {
            paint.setColor(i == tick ? ACCENT : Color.GRAY);
            canvas.drawCircle(left + step * i, y, i == tick ? y / 2 : y / 5, paint);
            if (i < tickTexts.length) {
                canvas.drawText(tickTexts[i].toString(), left + step * i, y * 2.6f, paint);
            }
        }
    }
}
