package h.a.a.a;

/**
 * Stand-in for the player-event listener of an ExoPlayer helper library (c_2 as its callers name
 * it), which is not served. Only the events the stand-in helper b_2 can tell are declared.
 */
public interface c_2 {
    /** The helper made its player; isToPrepare says it is prepared at once. */
    void U(boolean isToPrepare);

    /** The player failed; errorString says why. */
    void b0(String errorString);
}
