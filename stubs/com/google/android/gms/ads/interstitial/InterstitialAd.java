// Stand-in for the Google Mobile Ads SDK, which is not served: it never fills, so every ad load ends in its failure.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * A full-screen ad. None is ever loaded, so no instance exists.
 */
public abstract class InterstitialAd {

    /** Answers, like a network answer on the main thread, that no ad fills the request. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        // The result is always a no-fill failure, whatever the unit ID or request; the SDK may
        // instead call onAdLoaded.
        new Handler(Looper.getMainLooper()).post(() -> {
            LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
            Log.i("Ads", "Ad failed to load : " + error);
            loadCallback.onAdFailedToLoad(error);
        });
    }

    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);
}
