package app.media;

import android.os.IInterface;

/** Told the outcome of loading a bidding rewarded interstitial ad. */
public interface RewardedInterstitialCallback extends IInterface {
}
