package d.g.b.a.o1;

/**
 * Stand-in for ExoPlayer's DataSource (l as its callers name it), which is not served; the callers
 * only name its Factory, and the stand-in player reads no data.
 */
public interface l {

    /** DataSource.Factory */
    interface a {
    }
}
