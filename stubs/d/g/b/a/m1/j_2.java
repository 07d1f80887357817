package d.g.b.a.m1;

/**
 * Stand-in for ExoPlayer's TrackSelector (j_2 as its callers name it), which is not served; the
 * stand-in player selects no tracks.
 */
public abstract class j_2 {
}
