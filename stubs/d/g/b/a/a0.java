package d.g.b.a;

/**
 * Stand-in for ExoPlayer's ExoPlaybackException (a0 as its callers name it), which is not served:
 * the error a1 reports when its source can't be loaded.
 */
public class a0 extends Exception {

    a0(Throwable cause) {
        super(cause);
    }
}
