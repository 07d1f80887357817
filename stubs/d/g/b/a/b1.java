package d.g.b.a;

/**
 * Stand-in for ExoPlayer's Timeline (b1 as its callers name it), which is not
 * served; the callers only name the type.
 */
public class b1 {
}
