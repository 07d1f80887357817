package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Replacement for Crystal Range Seekbar's OnRangeSeekbarChangeListener, which is not served:
 * the range changed (while dragging, on apply, and when the listener is set).
 */
public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
