package d.g.b.a.m1;

/**
 * Stand-in for ExoPlayer's TrackSelection (g_2 as its callers name it), which is not served; the
 * callers only name its Factory.
 */
public interface g_2 {

    /** TrackSelection.Factory */
    interface b_2 {
    }
}
