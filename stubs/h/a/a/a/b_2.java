package h.a.a.a;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.ui.PlayerView;

import d.g.b.a.a0;
import d.g.b.a.a1;
import d.g.b.a.b0;
import d.g.b.a.h1.f_2;
import d.g.b.a.k1.w;
import d.g.b.a.o1.q;
import d.g.b.a.o1.s;
import d.g.b.a.p1.h0;
import d.g.b.a.r0;
import d.g.b.a.x;

/**
 * Stand-in for an ExoPlayer helper library (b_2 as its callers name it), which is not served: it
 * makes the stand-in player d.g.b.a.a1 for one URL, hands it to the PlayerView and asks it to play.
 * The helper's own UI (controls, colours, toolbar, thumbnail) is not drawn, so the builder's display
 * options are accepted without effect.
 */
public class b_2 implements r0.a {
    private a1 player;
    private final PlayerView playerView;
    private final c_2 listener;

    b_2(Context context, PlayerView playerView, String url, c_2 listener) {
        this.playerView = playerView;
        this.listener = listener;
        player = b0.e(context, new d.g.b.a.m1.c_2(new d.g.b.a.m1.a.d_2(new q())), new x());
        player.v(this);
        if (listener != null) {
            listener.U(true);
        }
        player.q0(new w(Uri.parse(url), new s(context, h0.U(context, "ExoPlayerHelper")), new f_2(), null, null));
        playerView.setPlayer(player);
        player.f(true);
    }

    /** Releases the player; a second call does nothing. */
    public void R() {
        if (player != null) {
            player.s0();
            playerView.setPlayer(null);
            player = null;
        }
    }

    @Override
    public void u(a0 error) {
        if (listener != null) {
            listener.b0(error.getMessage());
        }
    }

    /** The helper's builder. */
    public static class b_3 {
        private final Context context;
        private final PlayerView playerView;
        private String url;
        private c_2 listener;

        public b_3(Context context, PlayerView playerView) {
            this.context = context;
            this.playerView = playerView;
        }

        /** The URL to play. */
        public void l(String url) {
            this.url = url;
        }

        /** The player-event listener. */
        public void f(c_2 listener) {
            this.listener = listener;
        }

        /** The thumbnail listener; no thumbnail is drawn. */
        public void j(d_2 listener) {
        }

        /** Saved state to resume from; the stand-in starts from the beginning. */
        public void c(Bundle savedInstanceState) {
        }

        // Display options of the helper's UI, which is not drawn.
        public void i(boolean on) {
        }

        public void e(boolean on) {
        }

        public void k(boolean on) {
        }

        public void b(int color) {
        }

        public void g() {
        }

        public void a(boolean first, boolean second) {
        }

        public void h() {
        }

        /** Makes the helper with its player, prepared and playing. */
        public b_2 d() {
            return new b_2(context, playerView, url, listener);
        }
    }
}
