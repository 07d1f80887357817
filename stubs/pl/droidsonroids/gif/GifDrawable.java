package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stand-in for android-gif-drawable's GifDrawable: the library is served, but its native decoder
 * can't load on a JVM. It shows the GIF's first frame, still; a file that can't be read or decoded
 * throws IOException, as the library's constructor does.
 */
public class GifDrawable extends BitmapDrawable {

    public GifDrawable(File file) throws IOException {
        super(firstFrame(file));
    }

    private static Bitmap firstFrame(File file) throws IOException {
        if (!file.canRead()) {
            throw new FileNotFoundException(file.getPath());
        }
        // BitmapFactory also decodes PNG or JPEG files here, which the library's GIF decoder
        // rejects with an IOException.
        Bitmap frame = BitmapFactory.decodeFile(file.getPath());
        if (frame == null) {
            throw new IOException("Not a GIF: " + file.getPath());
        }
        return frame;
    }
}
