/*
 * Binder client for an adapter lookup service. Each call writes one string argument, makes a
 * synchronous transaction with a fixed code, reads the reply and recycles it. canLoadAd and
 * hasFeature turn the reply int into a boolean. getMediationAdapter and getRtbAdapter turn the
 * returned binder into an interface object.
 */
package app.media;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class AdapterProxy extends BinderProxy implements AdapterQuery {
    public AdapterProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final boolean canLoadAd(String str) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        Parcel transactAndRead = transactAndRead(obtainParcel, 2);
        ClassLoader classLoader = ParcelUtils.classLoader;
        // Any nonzero reply int means true: 1 gives true and 0 gives false. The value is read
        // before recycle because a recycled parcel must not be used.
        boolean result = transactAndRead.readInt() != 0;
        transactAndRead.recycle();
        return result;
    }

    @Override
    public final boolean hasFeature(String s) {
        Parcel obtainParcel = this.obtainParcel();
        obtainParcel.writeString(s);
        Parcel transactAndRead = this.transactAndRead(obtainParcel, 4);
        Parcel parcel = transactAndRead;
        ClassLoader classLoader = ParcelUtils.classLoader;
        boolean result = parcel.readInt() != 0;
        parcel.recycle();
        return result;
    }

    @Override
    public final RtbAdapter getRtbAdapter(String s) {
        Parcel obtainParcel = this.obtainParcel();
        obtainParcel.writeString(s);
        Parcel transactAndRead = this.transactAndRead(obtainParcel, 3);
        Parcel parcel = transactAndRead;
        IBinder readStrongBinder = parcel.readStrongBinder();
        int stubMarker = RtbAdapterStub.marker;
        // A null binder in the reply yields null, and the reply is still recycled on this early
        // return.
        if (readStrongBinder == null) {
            parcel.recycle();
            return null;
        }
        IInterface queryInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter");
        // queryLocalInterface returns the implementation itself when the adapter lives in this
        // process, which avoids a binder round trip. Otherwise the binder is wrapped in a proxy
        // under the same descriptor string.
        RtbAdapter rtbAdapter = queryInterface instanceof RtbAdapter ? (RtbAdapter) queryInterface : new RtbAdapterProxy(readStrongBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter", 2);
        parcel.recycle();
        return rtbAdapter;
    }

    @Override
    public final MediationAdapter getMediationAdapter(String str) {
        Parcel obtainParcel = this.obtainParcel();
        obtainParcel.writeString(str);
        Parcel transactAndRead = this.transactAndRead(obtainParcel, 1);
        Parcel parcel = transactAndRead;
        IBinder readStrongBinder = parcel.readStrongBinder();
        if (readStrongBinder == null) {
            parcel.recycle();
            return null;
        }
        IInterface queryInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
        MediationAdapter mediationAdapter = queryInterface instanceof MediationAdapter ? (MediationAdapter) queryInterface : new MediationAdapterProxy(readStrongBinder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapter", 2);
        parcel.recycle();
        return mediationAdapter;
    }
}
