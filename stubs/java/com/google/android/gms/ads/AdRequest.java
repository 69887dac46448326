// Stands in for the Google Mobile Ads SDK, which is not served whole: a request for an ad, which the
// stand-in AdView answers with no ad.
package com.google.android.gms.ads;

/** An ad request made from its builder's settings. */
public final class AdRequest {
    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    /** The request's settings: a kind and a flag. */
    public static final class Builder {
        public final int kind;
        public final boolean flag;

        public Builder(int kind, boolean flag) {
            this.kind = kind;
            this.flag = flag;
        }
    }
}
