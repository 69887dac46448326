/*
 * Receiving side of a binder interface: dispatchTransaction decodes each incoming transaction
 * code, calls the matching method and writes the reply. Codes 1 and 5 read an AdRequestParcel (5
 * also reads a count) and reply with no payload. Codes 2, 3 and 4 reply with the ad unit id, the
 * loading flag and the adapter name.
 */
package app.media;

import android.os.Parcel;

public abstract class AdLoaderStub extends StubBase implements AdLoaderCallback {
    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Codes outside 1–5 return false, marking the transaction unhandled. Every handled code
        // calls writeNoException before writing any result.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            return false;
                        }
                        AdRequestParcel request = (AdRequestParcel) ParcelHelper.createParcelable(data, AdRequestParcel.CREATOR);
                        int count = data.readInt();
                        ParcelHelper.finishReading(data);
                        loadAds(request, count);
                        reply.writeNoException();
                        return true;
                    }
                    String adapterName = getAdapterName();
                    reply.writeNoException();
                    reply.writeString(adapterName);
                    return true;
                }
                // isLoading is sent as int 1 or 0 through writeInt.
                int loading = isLoading() ? 1 : 0;
                reply.writeNoException();
                ClassLoader classLoader = ParcelHelper.classLoader;
                reply.writeInt(loading);
                return true;
            }
            String adUnitId = getAdUnitId();
            reply.writeNoException();
            reply.writeString(adUnitId);
            return true;
        }
        AdRequestParcel request = (AdRequestParcel) ParcelHelper.createParcelable(data, AdRequestParcel.CREATOR);
        ParcelHelper.finishReading(data);
        loadAd(request);
        reply.writeNoException();
        return true;
    }
}
