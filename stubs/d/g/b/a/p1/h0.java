package d.g.b.a.p1;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Stand-in for ExoPlayer's Util (h0 as its callers name it), which is not served: the one helper
 * the callers use.
 */
public final class h0 {

    /** getUserAgent: "name/versionName (Linux;Android release)". */
    public static String U(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        // Unlike the library's, no trailing ExoPlayerLib version is appended.
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
