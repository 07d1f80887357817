package d.g.b.a.m1;

/**
 * Stand-in for ExoPlayer's DefaultTrackSelector (c_2 as its callers name it), which is not served;
 * the stand-in player selects no tracks.
 */
public class c_2 extends j_2 {

    public c_2(g_2.b_2 trackSelectionFactory) {
    }
}
