package h.a.a.a;

/**
 * Stand-in for the thumbnail listener of an ExoPlayer helper library (d_2 as its callers name it),
 * which is not served. The stand-in helper b_2 draws no thumbnail, so it declares nothing.
 */
public interface d_2 {
}
