/*
 * Relays ad lifecycle callbacks to an AdEventListener and tags each event with a fresh AdHandle
 * built around the stored AdReference. It overrides the same 22 callbacks that MediationListener
 * declares. Nine of them are forwarded, and the other thirteen are accepted and dropped. A null
 * listener makes every callback a no-op, because the field is final and is never replaced.
 */
package app.media;

public final class AdEventForwarder extends MediationCallbackBase {
    /**
     * Wrapped in a new AdHandle on every forwarded event, so listeners get a different handle
     * object each time, but all of those handles refer to this one reference.
     */
    public final AdReference adHolder;
    public final AdEventListener listener;

    public AdEventForwarder(AdReference adReference, AdEventListener listener) {
        this.adHolder = adReference;
        this.listener = listener;
    }

    @Override
    public final void onAdOpened() {
        // Each forwarder reads the final field into a local and null-checks it, so no callback
        // throws when the listener is null.
        AdEventListener listener = this.listener;
        if (listener != null) listener.onAdOpened(new AdHandle(this.adHolder));
    }

    @Override
    public final void onAdClosed() {
        AdEventListener listener = this.listener;
        if (listener != null) listener.onAdClosed(new AdHandle(this.adHolder));
    }

    @Override
    public final void onAdImpression() {
        AdEventListener listener = this.listener;
        if (listener != null) listener.onAdImpression(new AdHandle(this.adHolder));
    }

    @Override
    public final void onAdTapped() {
        AdEventListener listener = this.listener;
        if (listener != null) listener.onAdTapped(new AdHandle(this.adHolder));
    }

    /**
     * The integer error code is passed through unchanged alongside the handle.
     */
    @Override
    public final void onAdFailedCode(int errorCode) {
        AdEventListener listener = this.listener;
        if (listener != null) listener.onAdFailedCode(new AdHandle(this.adHolder), errorCode);
    }

    @Override
    public final void onAdSkipped() {
        AdEventListener listener = this.listener;
        if (listener != null) listener.onAdSkipped(new AdHandle(this.adHolder));
    }

    @Override
    public final void onAdCompleted() {
        AdEventListener listener = this.listener;
        if (listener != null) listener.onAdCompleted(new AdHandle(this.adHolder));
    }

    @Override
    public final void onRewarded(RewardParcel rewardParcel) {
        AdEventListener listener = this.listener;
        if (listener != null) {
            // Copies the parcel's type and amount into a RewardItem. If the listener is non-null
            // and rewardParcel is null, this line throws NullPointerException; with a null
            // listener the parcel is never read.
            RewardItem reward = new RewardItem(rewardParcel.getType(), rewardParcel.getAmount());
            listener.onRewarded(new AdHandle(this.adHolder), reward);
        }
    }

    @Override
    public final void onAdLoaded() {
        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded(new AdHandle(this.adHolder));
        }
    }

    /**
     * This override and the ones below accept the event and do nothing. Load failures by code or
     * message, metadata, app events, native loads and video progress therefore never reach the
     * listener.
     */
    @Override
    public final void onAdLeftApplication() {}

    @Override
    public final void onAppEvent(String name, String data) {}

    @Override
    public final void onAdReady() {}

    @Override
    public final void onAdMetadata(MetadataParcel metadataParcel) {}

    @Override
    public final void onAdFailedToLoadMessage(String message) {}

    @Override
    public final void onAdErrorDetail(String message, int code) {}

    @Override
    public final void onVideoEnd() {}

    @Override
    public final void onAdFailedToLoad(int errorCode) {}

    @Override
    public final void onVideoPlay() {}

    @Override
    public final void onNativeAdLoaded(NativeAdData nativeAdData, String param) {}

    @Override
    public final void onVideoStart() {}

    @Override
    public final void onRewardedResult(RewardItem rewardItem) {}

    @Override
    public final void onAdMetadataChanged(MetadataParcel metadataParcel) {}
}
