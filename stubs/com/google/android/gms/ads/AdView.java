// Stand-in for the Google Mobile Ads SDK, which is not served: it never fills, so every ad load ends in its failure.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner view that stays empty.
 */
public class AdView extends FrameLayout {
    /**
     * loadAd never checks these; the SDK's throws IllegalStateException when either is unset.
     */
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** No ad is served, so nothing is loaded and the view stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
