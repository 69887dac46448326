/*
 * Carries an enable flag and two binders across a Parcel. The constructor turns the listener
 * binder into an IAppEventListener: it uses the in-process object when queryLocalInterface returns
 * one, and otherwise wraps the raw binder in AppEventListenerProxy. writeToParcel writes the flag
 * and both binders back as fields 1 to 3 inside one header block.
 */
package app.media;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppEventParcelable extends ParcelableBase {
  public static final Parcelable.Creator<AppEventParcelable> CREATOR = new ParcelCreator3(29);
  public final boolean appEventsEnabled;
  public final IAppEventListener appEventListener;
  public final IBinder secondaryBinder;

  public AppEventParcelable(boolean appEventsEnabled, IBinder appEventListenerBinder, IBinder secondaryBinder) {
    this.appEventsEnabled = appEventsEnabled;
    IAppEventListener listener = null;
    if (appEventListenerBinder != null) {
      int i = AppEventListenerStub.marker;
      // A result that is null or not an IAppEventListener falls through to the proxy branch.
      IInterface iInterface = appEventListenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
      if (iInterface instanceof IAppEventListener) {
        listener = (IAppEventListener)iInterface;
      } else {
        listener = new AppEventListenerProxy(appEventListenerBinder);
      }
    } 
    // A null listener binder leaves this field null, and writeToParcel then writes a null binder
    // for field 2.
    this.appEventListener = listener;
    this.secondaryBinder = secondaryBinder;
  }
  
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // flags is reused to hold the value writeHeader returns, which finishHeader needs to close the
    // block. The incoming flags value is never read.
    flags = MiscUtils.writeHeader(dest, 20293);
    // Field 1 is declared with a 4-byte payload, matching the single writeInt of the flag as 1 or
    // 0.
    MiscUtils.writeIntWithFlag(dest, 1, 4);
    dest.writeInt(this.appEventsEnabled ? 1 : 0);
    IInterface iInterface = this.appEventListener;
    MiscUtils.writeBinder(dest, 2, (iInterface == null) ? null : iInterface.asBinder());
    MiscUtils.writeBinder(dest, 3, this.secondaryBinder);
    MiscUtils.finishHeader(dest, flags);
  }
}
