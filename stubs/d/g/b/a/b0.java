package d.g.b.a;

import android.content.Context;

import d.g.b.a.m1.j_2;

/**
 * Stand-in for ExoPlayer's ExoPlayerFactory (b0 as its callers name it), which is not served: it
 * makes the stand-in player a1. The track selector and load control have nothing to steer there.
 */
public final class b0 {

    /** newSimpleInstance */
    public static a1 e(Context context, j_2 trackSelector, x loadControl) {
        return new a1();
    }
}
