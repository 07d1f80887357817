package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for android-gif-drawable's GifImageView: the library is served, but its native decoder
 * can't load on a JVM. A plain ImageView; the callers give it a GifDrawable as background.
 */
public class GifImageView extends ImageView {

    /**
     * A GIF given as src or background in XML is not turned into a GifDrawable here, unlike the
     * library.
     */
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
