package d.g.b.a.k1;

/**
 * Stand-in for ExoPlayer's MediaSource (c0 as its callers name it), which is not served: what the
 * stand-in player d.g.b.a.a1 is prepared with.
 */
public interface c0 {
}
