package d.g.b.a.o1;

/**
 * Stand-in for ExoPlayer's DefaultBandwidthMeter (q as its callers name it), which is not served;
 * the stand-in player loads nothing to measure.
 */
public class q {
}
