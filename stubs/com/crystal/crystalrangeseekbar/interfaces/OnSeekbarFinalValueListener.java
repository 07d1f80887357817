package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Replacement for Crystal Range Seekbar's OnSeekbarFinalValueListener, which is not served:
 * a drag of the seek bar ended.
 */
public interface OnSeekbarFinalValueListener {
    void finalValue(Number value);
}
