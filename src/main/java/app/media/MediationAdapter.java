/*
 * Binder interface for one mediation adapter, obtained from AdapterProxy.getMediationAdapter
 * either as the in-process implementation or as a MediationAdapterProxy. Most load methods take an
 * ObjectWrapper, request parcels and a MediationListener, whose callbacks AdEventForwarder can
 * turn into AdEventListener events. Lifecycle methods pause, resume, start, stop and destroy the
 * adapter, and getters expose sizes, a view, versions and nested adapters.
 */
package app.media;

import android.os.IInterface;

import java.util.ArrayList;
import java.util.List;

public interface MediationAdapter extends IInterface {
    void destroy();

    AdCallback getAdCallback();

    Version getAdSize();

    Version getBannerSize();

    ObjectWrapper getView();

    boolean isInitialized();

    void loadAdWithCallback(ObjectWrapper wrapper, AdRequestParcel adRequestParcel, String param, String extraParam, MediationListener mediationListener);

    void loadAppOpenAd(ObjectWrapper wrapper, AdRequestParcel adRequestParcel, String param, MediationListener mediationListener);

    void loadBannerAd(ObjectWrapper wrapper, AdSizeParcel adSizeParcel, AdRequestParcel adRequestParcel, String param, String extraParam, MediationListener mediationListener);

    void loadInterstitialAd(ObjectWrapper wrapper, AdRequestParcel adRequestParcel, String param, String extraParam, MediationListener mediationListener, AdExtras adExtras, ArrayList arrayList);

    /**
     * Unlike the other loads, native loading takes an AdEventListener and a list instead of
     * request parcels and a MediationListener.
     */
    void loadNativeAd(ObjectWrapper wrapper, AdEventListener adEventListener, List list);

    void loadRewardedAd(ObjectWrapper wrapper, AdLoaderInterface adLoader, ArrayList arrayList);

    void loadRewardedInterstitial(ObjectWrapper wrapper, AdSizeParcel adSizeParcel, AdRequestParcel adRequestParcel, String param, String extraParam, MediationListener mediationListener);

    boolean isLoaded();

    void initialize(ObjectWrapper wrapper, AdRequestParcel adRequestParcel, AdEventListener adEventListener, String param);

    void onDestroy(ObjectWrapper wrapper);

    void onPause(ObjectWrapper wrapper);

    void onUserConsent(ObjectWrapper wrapper);

    void attachWrapper(ObjectWrapper wrapper);

    void pause();

    void resume();

    void setImmersiveMode(boolean enabled);

    void setUserId(AdRequestParcel adRequestParcel, String param);

    void showInterstitial(ObjectWrapper wrapper, AdRequestParcel adRequestParcel, String param, MediationListener mediationListener);

    void requestRewardedAd(ObjectWrapper wrapper, AdRequestParcel adRequestParcel, String param, MediationListener mediationListener);

    void start();

    void stop();

    NativeAdapter getNativeAdapter();

    SdkVersion getSdkVersion();

    AdapterInfo getAdapterInfo();

    /**
     * The returned proxy's getAdInfo makes the synchronous code-20 call that yields an
     * ObjectWrapper.
     */
    AdInfoProxy getAdInfoProxy();
}
