package d.g.b.a;

/**
 * Stand-in for ExoPlayer's DefaultLoadControl (x as its callers name it), which is not served; the
 * stand-in player a1 loads nothing, so it has nothing to control.
 */
public class x {
}
