// Stands in for the Google Mobile Ads SDK, which is not served whole.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
