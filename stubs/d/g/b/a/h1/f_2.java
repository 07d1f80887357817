package d.g.b.a.h1;

/**
 * Stand-in for ExoPlayer's DefaultExtractorsFactory (f_2 as its callers name it), which is not
 * served; the stand-in player extracts nothing.
 */
public class f_2 implements l {
}
