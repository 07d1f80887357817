package d.j.a;

/**
 * Replacement for TickSeekBar's SeekParams (e_2 as its callers name it), which is not served: what
 * onSeeking reports.
 */
public class e_2 {
    /** The text of the tick the thumb is on. */
    public String a;
}
