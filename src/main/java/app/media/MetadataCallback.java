/*
 * Binder callback interface that receives a MetadataParcel; MetadataCallbackProxy sends it across
 * processes.
 */
package app.media;

import android.os.IInterface;

public interface MetadataCallback extends IInterface {
    void onMetadata(MetadataParcel metadataParcel);
}
