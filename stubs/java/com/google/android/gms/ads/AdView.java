// Stands in for the Google Mobile Ads SDK, which is not served whole: the view loads no ad and
// stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner ad view. */
public final class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Loads an ad for the request (BaseAdView.loadAd); no ad is served, so the view stays empty. */
    public void accept(AdRequest request) {
    }
}
