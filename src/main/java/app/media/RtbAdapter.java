/*
 * Binder interface for the adapter returned by AdapterProxy.getRtbAdapter, either as the
 * in-process object or as an RtbAdapterProxy. Every load takes two strings, an AdRequestParcel, a
 * target (ObjectWrapper or AdHandle), a callback whose type depends on the ad format, and a
 * MediationListener; some also take an AdSizeParcel or AdExtras. The three is-queries return
 * booleans, and the getters return Version or SdkVersion values.
 */
package app.media;

import android.os.Bundle;
import android.os.IInterface;

public interface RtbAdapter extends IInterface {
    boolean isAppOpenLoaded(AdHandle handle);

    boolean isRewardedLoaded(AdHandle handle);

    boolean isShowing(ObjectWrapper wrapper);

    void initRtb(ObjectWrapper wrapper, String param, Bundle bundle, Bundle extraBundle, AdSizeParcel adSizeParcel, RtbInitCallback rtbInitCallback);

    void loadRtbAppOpen(String param, String extraParam, AdRequestParcel adRequestParcel, AdHandle handle, AppOpenCallback callback, MediationListener listener);

    void loadRtbBanner(String param, String extraParam, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, RewardCallback callback, MediationListener listener);

    void loadRtbInterstitial(String param, String extraParam, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, LoadCallback callback, MediationListener listener, AdSizeParcel adSizeParcel);

    void loadRtbMetadataAd(String param, String extraParam, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, MetadataCallback callback, MediationListener listener);

    void loadRtbNative(String param, String extraParam, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, NativeCallback callback, MediationListener listener, AdExtras adExtras);

    /**
     * loadRtbNativeAd and loadRtbInterstitial share one signature, so callers must choose between
     * them by name; argument types alone do not tell them apart.
     */
    void loadRtbNativeAd(String param, String extraParam, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, LoadCallback callback, MediationListener listener, AdSizeParcel adSizeParcel);

    void loadRtbRewarded(String param, String extraParam, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, RewardCallback callback, MediationListener listener);

    void loadRtbRewardedInterstitial(String param, String extraParam, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, RewardedInterstitialCallback callback, MediationListener listener);

    void setPublisherId(String str);

    Version getRtbInfo();

    Version getRtbVersion();

    SdkVersion getRtbSdk();
}
