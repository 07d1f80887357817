package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Replacement for Crystal Range Seekbar's OnRangeSeekbarFinalValueListener, which is not served:
 * a drag of the range ended.
 */
public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
