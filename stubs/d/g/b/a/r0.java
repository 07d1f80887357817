package d.g.b.a;

/**
 * Stand-in for ExoPlayer's Player interface (r0 as its callers name it), which is not served: no
 * media is decoded here. Only its event listener, with the events app/player/VideoPlayer overrides,
 * is declared; a1 calls the ones whose state it keeps.
 */
public interface r0 {

    /** Player.EventListener; every event defaults to doing nothing, as in the library. */
    interface a {
        /** onTracksChanged */
        default void C(d.g.b.a.k1.o0 trackGroups, d.g.b.a.m1.h_2 trackSelections) {
        }

        /** onPlayerError */
        default void u(a0 error) {
        }

        /** onPositionDiscontinuity */
        default void k(int reason) {
        }

        /** onPlaybackSuppressionReasonChanged */
        default void h(int reason) {
        }

        /** onLoadingChanged */
        default void F(boolean isLoading) {
        }

        /** onPlaybackParametersChanged */
        default void H(o0 playbackParameters) {
        }

        /** onTimelineChanged */
        default void v(b1 timeline, int reason) {
        }

        /** onRepeatModeChanged */
        default void t(int repeatMode) {
        }

        /** onPlayerStateChanged */
        default void i(boolean playWhenReady, int playbackState) {
        }

        /** onSeekProcessed */
        default void g() {
        }

        /** onShuffleModeEnabledChanged */
        default void j(boolean shuffleModeEnabled) {
        }

        /** onIsPlayingChanged */
        default void L(boolean isPlaying) {
        }

        /** onTimelineChanged with its manifest */
        default void p(b1 timeline, Object manifest, int reason) {
        }
    }
}
