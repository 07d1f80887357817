package d.g.b.a.m1;

import d.g.b.a.o1.q;

/**
 * Stand-in for ExoPlayer's AdaptiveTrackSelection (a as its callers name it), which is not served;
 * the callers only make its Factory, and the stand-in player selects no tracks.
 */
public class a {

    /** AdaptiveTrackSelection.Factory */
    public static class d_2 implements g_2.b_2 {

        public d_2(q bandwidthMeter) {
        }
    }
}
