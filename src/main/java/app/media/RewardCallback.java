/*
 * Binder callback interface that delivers a MetadataParcel; RtbAdapter's banner and rewarded loads
 * take it as their callback.
 */
package app.media;

import android.os.IInterface;

public interface RewardCallback extends IInterface {
  void onReward(MetadataParcel metadataParcel);
}
