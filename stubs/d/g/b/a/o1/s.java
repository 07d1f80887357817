package d.g.b.a.o1;

import android.content.Context;

/**
 * Stand-in for ExoPlayer's DefaultDataSourceFactory (s as its callers name it), which is not
 * served; the stand-in player reads no data.
 */
public class s implements l.a {

    public s(Context context, String userAgent) {
    }
}
