// Stands in for the Google Mobile Ads SDK, which is not served whole.
package com.google.android.gms.ads;

/** The size of a banner ad in dp. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
