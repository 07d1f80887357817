package d.g.b.a.q1;

/**
 * Stand-in for ExoPlayer's VideoListener (t as its callers name it), which is not served; the
 * callers implement it.
 */
public interface t {
    /** onVideoSizeChanged */
    void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    /** onSurfaceSizeChanged */
    void G(int width, int height);

    /** onRenderedFirstFrame */
    void b();
}
