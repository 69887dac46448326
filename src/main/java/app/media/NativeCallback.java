package app.media;

import android.os.IInterface;

/** Told when a bidding native ad has loaded, with its metadata. */
public interface NativeCallback extends IInterface {
    void onNativeLoaded(MetadataParcel metadataParcel);
}
