package app.media;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Marks ads as initialized once the SDK reports that its initialization is complete. */
public final class AdsInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        IteratorUtil.adsInitialized = true;
    }
}
