package app.media;

/** Told the events of a mediated ad; handle wraps the ad. */
public interface AdEventListener {
    void onAdOpened(AdHandle handle);

    void onAdClosed(AdHandle handle);

    void onAdImpression(AdHandle handle);

    void onAdTapped(AdHandle handle);

    void onAdFailedCode(AdHandle handle, int errorCode);

    void onAdSkipped(AdHandle handle);

    void onAdCompleted(AdHandle handle);

    void onRewarded(AdHandle handle, RewardItem reward);

    void onAdLoaded(AdHandle handle);
}
