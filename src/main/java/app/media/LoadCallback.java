/*
 * Binder callback interface that receives a MetadataParcel when a load finishes.
 */
package app.media;

import android.os.IInterface;

public interface LoadCallback extends IInterface {
  void onLoaded(MetadataParcel metadataParcel);
}
