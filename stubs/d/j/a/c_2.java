package d.j.a;

import com.warkiz.tickseekbar.TickSeekBar;

/**
 * Replacement for TickSeekBar's OnSeekChangeListener (c_2 as its callers name it), which is not
 * served; TickSeekBar calls it while its thumb is dragged.
 */
public interface c_2 {
    /** onSeeking: the thumb moved to another tick. */
    void a(e_2 seekParams);

    /** onStartTrackingTouch */
    void b(TickSeekBar seekBar);

    /** onStopTrackingTouch */
    void c(TickSeekBar seekBar);
}
