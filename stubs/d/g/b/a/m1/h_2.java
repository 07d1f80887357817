package d.g.b.a.m1;

/**
 * Stand-in for ExoPlayer's TrackSelectionArray (h_2 as its callers name it), which is not served;
 * the callers only name the type.
 */
public class h_2 {
}
