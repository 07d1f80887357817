package d.g.b.a;

import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import d.g.b.a.k1.c0;
import d.g.b.a.k1.w;

/**
 * Stand-in for ExoPlayer's SimpleExoPlayer (a1 as its callers name it), which is not served. It
 * decodes and draws nothing: it keeps the state its callers drive (the source, play-when-ready,
 * ready or idle) and tells its listeners when that state changes, as the player does.
 */
public class a1 implements r0 {
    // Player.STATE_IDLE and Player.STATE_READY
    private static final int IDLE = 1;
    private static final int READY = 3;

    private final List<r0.a> listeners = new ArrayList<>();
    private boolean playWhenReady;
    private int state = IDLE;

    a1() {
    }

    /** setRepeatMode */
    public void t(int repeatMode) {
        // The library stores the mode and notifies only on a change; this stores nothing and
        // notifies on every call.
        for (r0.a listener : new ArrayList<>(listeners)) {
            listener.t(repeatMode);
        }
    }

    /** addListener */
    public void v(r0.a listener) {
        listeners.add(listener);
    }

    /** prepare: a file that can't be read fails as a load does, with onPlayerError. */
    public void q0(c0 mediaSource) {
        Uri uri = ((w) mediaSource).uri;
        String scheme = uri.getScheme();
        if ((scheme == null || scheme.equals("file")) && !new File(uri.getPath()).canRead()) {
            setState(playWhenReady, IDLE);
            for (r0.a listener : new ArrayList<>(listeners)) {
                listener.u(new a0(new FileNotFoundException(uri.getPath())));
            }
            return;
        }
        // There is no buffering state first: the library passes through buffering and reports
        // errors later, not within this call.
        setState(playWhenReady, READY);
    }

    /** setPlayWhenReady */
    public void f(boolean playWhenReady) {
        setState(playWhenReady, state);
    }

    /** isPlaying: ready and asked to play. */
    public boolean n() {
        return playWhenReady && state == READY;
    }

    /** seekTo: nothing is decoded, so the seek is done at once. */
    public void d(long positionMs) {
        for (r0.a listener : new ArrayList<>(listeners)) {
            listener.g();
        }
    }

    /** release */
    public void s0() {
        listeners.clear();
        state = IDLE;
    }

    private void setState(boolean playWhenReady, int state) {
        boolean wasPlaying = n();
        this.playWhenReady = playWhenReady;
        this.state = state;
        for (r0.a listener : new ArrayList<>(listeners)) {
            listener.i(playWhenReady, state);
            if (wasPlaying != n()) {
                listener.L(n());
            }
        }
    }
}
