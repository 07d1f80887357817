package d.g.b.a.h1;

/**
 * Stand-in for ExoPlayer's ExtractorsFactory (l as its callers name it), which is not served; the
 * stand-in player extracts nothing.
 */
public interface l {
}
