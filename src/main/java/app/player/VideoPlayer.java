/*
 * Wraps one media player, kept in the public player field, behind calls for preparing a path,
 * playing, pausing, seeking and releasing. The constructor builds the player and a Handler,
 * prepare must run before playback, and release ends its use. After release the field is null, so
 * the other methods throw NullPointerException and getPlayer returns null.
 */
package app.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import d.g.b.a.a0;
import d.g.b.a.a1;
import d.g.b.a.b0;
import d.g.b.a.b1;
import d.g.b.a.h1.f_2;
import d.g.b.a.k1.c0;
import d.g.b.a.k1.o0;
import d.g.b.a.k1.w;
import d.g.b.a.m1.c_2;
import d.g.b.a.m1.j_2;
import d.g.b.a.n1.h_2;
import d.g.b.a.o1.l;
import d.g.b.a.o1.q;
import d.g.b.a.o1.s;
import d.g.b.a.p1.h0;
import d.g.b.a.q1.t;
import d.g.b.a.r0;
import d.g.b.a.x;

public class VideoPlayer implements r0.a, h_2.a, t {
    public a1 player;
    public Handler handler;

    public VideoPlayer(Context context) {
        // Create a default TrackSelector
        d.g.b.a.m1.g_2.b_2 videoTrackSelectionFactory = new d.g.b.a.m1.a.d_2(new q());

        j_2 trackSelector = new c_2(videoTrackSelectionFactory);

        // Create the player
        player = b0.e(context, trackSelector, new x());
        // Repeat mode: one
        player.t(1);

        player.v(this);
        // The no-argument Handler binds to the constructing thread's Looper, so the constructor
        // must run on a thread that has one, such as the main thread, or it throws.
        handler = new Handler();
    }

    /**
     * Builds new source objects on each call; Uri.parse does not validate the path, so a malformed
     * one is not rejected here.
     */
    public void prepare(Context context, String path) {
        // Produces DataSource instances through which media data is loaded.
        l.a dataSourceFactory = new s(context,
                h0.U(context, "ExoPlayer"));

        // Produces Extractor instances for parsing the media data.
        d.g.b.a.h1.l extractorsFactory = new f_2();

        // This is the MediaSource representing the media to be played.
        c0 videoSource =
                new w(Uri.parse(path),
                        dataSourceFactory, extractorsFactory, null, null);

        // Prepare the player with the source.

        player.q0(videoSource);
    }

    public a1 getPlayer() {
        return player;
    }

    /**
     * Passing false also runs onPaused; passing true does not.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        player.f(playWhenReady);
        if (!playWhenReady) {
            onPaused();
        }
    }

    /**
     * player is nulled only after the release call and onPaused, so a second release throws
     * NullPointerException.
     */
    public void release() {
        player.s0();
        onPaused();
        player = null;
    }

    public boolean isPlaying() {
        return player.n();
    }

    public final void onPaused() {
    }

    public void seekTo(long value) {
        player.d(value);
    }

    @Override
    public void m(h_2 timeBar, long position) {

    }

    @Override
    public void l(h_2 timeBar, long position) {

    }

    @Override
    public void w(h_2 timeBar, long position, boolean canceled) {

    }

    public interface UpdateListener {
    }

    public void setUpdateListener(UpdateListener updateListener) {
    }

    @Override
    public void C(o0 trackGroups, d.g.b.a.m1.h_2 trackSelections) {
    }

    @Override
    public void u(a0 params) {

    }

    @Override
    public void k(int errorType) {

    }

    @Override
    public void h(int reason) {

    }

    @Override
    public void F(boolean isLoading) {

    }

    @Override
    public void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    @Override
    public void H(d.g.b.a.o0 playbackParameters) {

    }

    @Override
    public void v(b1 timeline, int reason) {

    }

    @Override
    public void t(int repeatMode) {

    }

    @Override
    public void i(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void g() {

    }

    @Override
    public void j(boolean shuffleModeEnabled) {

    }

    @Override
    public void L(boolean isLoading) {

    }

    @Override
    public void p(b1 timeline, Object manifest, int reason) {

    }

    @Override
    public void G(int width, int height) {

    }

    @Override
    public void b() {

    }

}
