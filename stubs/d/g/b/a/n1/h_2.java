package d.g.b.a.n1;

/**
 * Stand-in for ExoPlayer's TimeBar (h_2 as its callers name it), which is not served; the callers
 * implement its scrub listener.
 */
public interface h_2 {

    /** TimeBar.OnScrubListener */
    interface a {
        /** onScrubStart */
        void m(h_2 timeBar, long position);

        /** onScrubMove */
        void l(h_2 timeBar, long position);

        /** onScrubStop */
        void w(h_2 timeBar, long position, boolean canceled);
    }
}
