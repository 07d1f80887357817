package d.g.b.a.k1;

/**
 * Stand-in for ExoPlayer's TrackGroupArray (o0 as its callers name it), which is not served; the
 * callers only name the type.
 */
public class o0 {
}
