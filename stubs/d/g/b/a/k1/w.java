package d.g.b.a.k1;

import android.net.Uri;
import android.os.Handler;

import d.g.b.a.o1.l;

/**
 * Stand-in for ExoPlayer's ExtractorMediaSource (w as its callers name it), which is not served:
 * it holds the URI the stand-in player d.g.b.a.a1 is prepared with. Nothing is read through the
 * factories; the event handler and listener are passed as null by the callers.
 */
public class w implements c0 {
    public final Uri uri;

    public w(Uri uri, l.a dataSourceFactory, d.g.b.a.h1.l extractorsFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
    }
}
