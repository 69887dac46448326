/*
 * Binder callback interface passed to MediationAdapter and RtbAdapter load methods. It covers load
 * results, four forms of failure, display, taps, rewards, metadata and video progress.
 * AdEventForwarder overrides all 22 methods and forwards nine of them.
 */
package app.media;

import android.os.IInterface;

public interface MediationListener extends IInterface {
    void onAdClosed();

    void onAdCompleted();

    void onAdErrorDetail(String message, int code);

    void onAdFailedCode(int code);

    void onAdFailedToLoadMessage(String message);

    void onAdFailedToLoad(int errorCode);

    void onAdImpression();

    void onAdLeftApplication();

    void onAdLoaded();

    void onAdMetadata(MetadataParcel metadataParcel);

    void onAdOpened();

    void onAdReady();

    void onAdSkipped();

    void onAdTapped();

    void onAppEvent(String name, String data);

    void onNativeAdLoaded(NativeAdData nativeAdData, String param);

    void onRewardedResult(RewardItem rewardItemParcel);

    void onAdMetadataChanged(MetadataParcel metadataParcel);

    void onRewarded(RewardParcel rewardParcel);

    void onVideoEnd();

    void onVideoPlay();

    void onVideoStart();
}
