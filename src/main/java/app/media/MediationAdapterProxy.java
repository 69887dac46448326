/*
 * Turns each MediationAdapter call into a Binder transaction. A method takes a parcel from
 * obtainParcel and writes its arguments, then hands the parcel to transact when nothing comes
 * back, or to transactAndRead when it needs a reply. The static readers at the end pull one
 * binder, Version or boolean out of that reply and recycle it, so a reply is read once and never
 * touched after. Binder results become interfaces again: the binder itself when it already
 * implements the interface, a lambda around it otherwise, and for the ad info call a new proxy of
 * this kind.
 */
package app.media;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * Client side of MediationAdapter. Each call writes its arguments in the order of its parameters
 * and sends the call's place in MediationAdapter (1 to 31) as its transaction code.
 */
public final class MediationAdapterProxy extends BinderProxy implements MediationAdapter {
    /**
     * str and i go to BinderProxy; getAdInfoProxy later passes this proxy's descriptor and kind on
     * to the proxy it creates.
     */
    public MediationAdapterProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void destroy() {
        // No arguments and no reply: only the code is sent, through transact rather than
        // transactAndRead.
        transact(obtainParcel(), 1);
    }

    @Override
    public final AdCallback getAdCallback() {
        // readBinder takes the returned binder and recycles the reply, so nothing reads the reply
        // after this.
        IBinder binder = readBinder(transactAndRead(obtainParcel(), 2));
        if (binder == null) {
            return null;
        }
        // A binder that already implements AdCallback is returned as is; any other binder is
        // wrapped in a lambda that hands that binder back.
        return binder instanceof AdCallback ? (AdCallback) binder : () -> binder;
    }

    @Override
    public final Version getAdSize() {
        // The reply carries a Version parcelable, which readVersion rebuilds and then recycles the
        // reply; getBannerSize reads its reply the same way.
        return readVersion(transactAndRead(obtainParcel(), 3));
    }

    @Override
    public final Version getBannerSize() {
        return readVersion(transactAndRead(obtainParcel(), 4));
    }

    @Override
    public final ObjectWrapper getView() {
        return Strings.unwrap(transactAndRead(obtainParcel(), 5));
    }

    @Override
    public final boolean isInitialized() {
        return readBoolean(transactAndRead(obtainParcel(), 6));
    }

    @Override
    public final void loadAdWithCallback(ObjectWrapper wrapper, AdRequestParcel adRequestParcel, String param, String extraParam, MediationListener mediationListener) {
        // The write order is the wire format: the receiving side reads wrapper, request, both
        // strings and listener in this same order, so adding or moving a write here needs the same
        // change there.
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, wrapper);
        ParcelUtils.writeParcelable(data, adRequestParcel);
        data.writeString(param);
        data.writeString(extraParam);
        ParcelUtils.writeStrongInterface(data, mediationListener);
        transact(data, 7);
    }

    @Override
    public final void loadAppOpenAd(ObjectWrapper wrapper, AdRequestParcel adRequestParcel, String param, MediationListener mediationListener) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, wrapper);
        ParcelUtils.writeParcelable(data, adRequestParcel);
        data.writeString(param);
        ParcelUtils.writeStrongInterface(data, mediationListener);
        transact(data, 8);
    }

    @Override
    public final void loadBannerAd(ObjectWrapper wrapper, AdSizeParcel adSizeParcel, AdRequestParcel adRequestParcel, String param, String extraParam, MediationListener mediationListener) {
        // The same as loadAdWithCallback, except that the size parcelable is written before the
        // request.
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, wrapper);
        ParcelUtils.writeParcelable(data, adSizeParcel);
        ParcelUtils.writeParcelable(data, adRequestParcel);
        data.writeString(param);
        data.writeString(extraParam);
        ParcelUtils.writeStrongInterface(data, mediationListener);
        transact(data, 9);
    }

    @Override
    public final void loadInterstitialAd(ObjectWrapper wrapper, AdRequestParcel adRequestParcel, String param, String extraParam, MediationListener mediationListener, AdExtras adExtras, ArrayList arrayList) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, wrapper);
        ParcelUtils.writeParcelable(data, adRequestParcel);
        data.writeString(param);
        data.writeString(extraParam);
        ParcelUtils.writeStrongInterface(data, mediationListener);
        // The extras and the string list come after the listener, in parameter order.
        ParcelUtils.writeParcelable(data, adExtras);
        data.writeStringList(arrayList);
        transact(data, 10);
    }

    @Override
    public final void loadNativeAd(ObjectWrapper wrapper, AdEventListener adEventListener, List list) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, wrapper);
        // AdEventListener goes through writeListener, unlike the MediationListener parameters,
        // which are written directly.
        writeListener(data, adEventListener);
        // writeList writes each element with the parcel's generic value writer.
        data.writeList(list);
        transact(data, 11);
    }

    @Override
    public final void loadRewardedAd(ObjectWrapper wrapper, AdLoaderInterface adLoader, ArrayList arrayList) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, wrapper);
        ParcelUtils.writeStrongInterface(data, adLoader);
        // The ad loader is written as a strong interface, followed by the string list.
        data.writeStringList(arrayList);
        transact(data, 12);
    }

    @Override
    public final void loadRewardedInterstitial(ObjectWrapper wrapper, AdSizeParcel adSizeParcel, AdRequestParcel adRequestParcel, String param, String extraParam, MediationListener mediationListener) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, wrapper);
        ParcelUtils.writeParcelable(data, adSizeParcel);
        ParcelUtils.writeParcelable(data, adRequestParcel);
        data.writeString(param);
        data.writeString(extraParam);
        ParcelUtils.writeStrongInterface(data, mediationListener);
        transact(data, 13);
    }

    @Override
    public final boolean isLoaded() {
        return readBoolean(transactAndRead(obtainParcel(), 14));
    }

    @Override
    public final void initialize(ObjectWrapper wrapper, AdRequestParcel adRequestParcel, AdEventListener adEventListener, String param) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, wrapper);
        ParcelUtils.writeParcelable(data, adRequestParcel);
        // The listener sits between the request and the string, matching the parameter order.
        writeListener(data, adEventListener);
        data.writeString(param);
        transact(data, 15);
    }

    @Override
    public final void onDestroy(ObjectWrapper wrapper) {
        // onDestroy, onPause, onUserConsent and attachWrapper differ only in their codes, 16 to
        // 19, and each sends just the wrapper through sendWrapper.
        sendWrapper(wrapper, 16);
    }

    @Override
    public final void onPause(ObjectWrapper wrapper) {
        sendWrapper(wrapper, 17);
    }

    @Override
    public final void onUserConsent(ObjectWrapper wrapper) {
        sendWrapper(wrapper, 18);
    }

    @Override
    public final void attachWrapper(ObjectWrapper wrapper) {
        sendWrapper(wrapper, 19);
    }

    @Override
    public final void pause() {
        transact(obtainParcel(), 20);
    }

    @Override
    public final void resume() {
        transact(obtainParcel(), 21);
    }

    @Override
    public final void setImmersiveMode(boolean enabled) {
        Parcel data = obtainParcel();
        // Booleans travel as ints.
        data.writeInt(enabled ? 1 : 0);
        transact(data, 22);
    }

    @Override
    public final void setUserId(AdRequestParcel adRequestParcel, String param) {
        Parcel data = obtainParcel();
        // Unlike the load calls, no wrapper comes first: the request is the first value in the
        // parcel.
        ParcelUtils.writeParcelable(data, adRequestParcel);
        data.writeString(param);
        transact(data, 23);
    }

    @Override
    public final void showInterstitial(ObjectWrapper wrapper, AdRequestParcel adRequestParcel, String param, MediationListener mediationListener) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, wrapper);
        ParcelUtils.writeParcelable(data, adRequestParcel);
        data.writeString(param);
        ParcelUtils.writeStrongInterface(data, mediationListener);
        transact(data, 24);
    }

    @Override
    public final void requestRewardedAd(ObjectWrapper wrapper, AdRequestParcel adRequestParcel, String param, MediationListener mediationListener) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, wrapper);
        ParcelUtils.writeParcelable(data, adRequestParcel);
        data.writeString(param);
        ParcelUtils.writeStrongInterface(data, mediationListener);
        transact(data, 25);
    }

    @Override
    public final void start() {
        transact(obtainParcel(), 26);
    }

    @Override
    public final void stop() {
        transact(obtainParcel(), 27);
    }

    @Override
    public final NativeAdapter getNativeAdapter() {
        IBinder binder = readBinder(transactAndRead(obtainParcel(), 28));
        if (binder == null) {
            return null;
        }
        // This unwraps the same way as getAdCallback: the binder itself if it is a NativeAdapter,
        // otherwise a lambda returning it.
        return binder instanceof NativeAdapter ? (NativeAdapter) binder : () -> binder;
    }

    @Override
    public final SdkVersion getSdkVersion() {
        // The binder from the reply is handed to SdkVersionFactory.asInterface to become an
        // SdkVersion.
        return SdkVersionFactory.asInterface(readBinder(transactAndRead(obtainParcel(), 29)));
    }

    @Override
    public final AdapterInfo getAdapterInfo() {
        IBinder binder = readBinder(transactAndRead(obtainParcel(), 30));
        if (binder == null) {
            return null;
        }
        // This repeats the getAdCallback unwrapping, for AdapterInfo.
        return binder instanceof AdapterInfo ? (AdapterInfo) binder : () -> binder;
    }

    @Override
    public final AdInfoProxy getAdInfoProxy() {
        IBinder binder = readBinder(transactAndRead(obtainParcel(), 31));
        // A non-null binder is wrapped in a new AdInfoProxy carrying this proxy's descriptor and
        // kind, with no instanceof check; a null binder gives null.
        return binder == null ? null : new AdInfoProxy(binder, this.descriptor, this.kind);
    }

    /**
     * The shared body of the four lifecycle calls that carry only a wrapper.
     */
    public final void sendWrapper(ObjectWrapper wrapper, int code) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, wrapper);
        transact(data, code);
    }

    /** A listener that is no binder interface cannot cross to another process: null is sent. */
    public static void writeListener(Parcel data, AdEventListener listener) {
        ParcelUtils.writeStrongInterface(data, listener instanceof IInterface ? (IInterface) listener : null);
    }

    public static IBinder readBinder(Parcel reply) {
        // The binder must be read before recycle, because a recycled parcel goes back to the pool
        // and may be reused.
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder;
    }

    public static Version readVersion(Parcel reply) {
        // The Version is rebuilt through Version.CREATOR before the reply is recycled.
        Version version = (Version) ParcelUtils.readParcelable(reply, Version.CREATOR);
        reply.recycle();
        return version;
    }

    public static boolean readBoolean(Parcel reply) {
        // Booleans arrive as ints, the way setImmersiveMode sends them, and any nonzero value
        // counts as true; isInitialized and isLoaded both read their reply this way.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
