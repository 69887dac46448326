/*
 * Binder client for MetadataCallback that writes the MetadataParcel and sends it one-way under
 * code 4 without reading any reply.
 */
package app.media;

import android.os.IBinder;
import android.os.Parcel;

public final class MetadataCallbackProxy extends BinderProxy implements MetadataCallback {
    public MetadataCallbackProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void onMetadata(MetadataParcel metadataParcel) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, metadataParcel);
        transactOneway(obtainParcel, 4);
    }
}
