/*
 * Binder client for NativeCallback whose descriptor is fixed in the constructor. onNativeLoaded
 * writes the MetadataParcel and sends it one-way under code 3 without reading a reply.
 */
package app.media;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeCallbackProxy extends BinderProxy implements NativeCallback {
  public NativeCallbackProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback", 2);
  }

  @Override
  public final void onNativeLoaded(MetadataParcel metadataParcel) {
    Parcel obtainParcel = this.obtainParcel();
    ParcelUtils.writeParcelable(obtainParcel, metadataParcel);
    this.transactOneway(obtainParcel, 3);
  }
}
