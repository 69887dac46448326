/*
 * Binder client implementation of RtbAdapter. Every method fills a parcel from obtainParcel in a
 * fixed argument order and sends it under a method-specific transaction code. Queries and getters
 * use transactAndRead: they read one value from the reply before recycling it. initRtb,
 * setPublisherId and all loads use transactOneway and return nothing, passing the callback and
 * listener binders along in the parcel instead. The remote side reads arguments in write order, so
 * writes must not be reordered, and each code must stay paired with its method.
 */
package app.media;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class RtbAdapterProxy extends BinderProxy implements RtbAdapter {
    public RtbAdapterProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final boolean isShowing(ObjectWrapper wrapper) {
        // Sends the wrapper as a binder under code 24 and treats any nonzero reply int as true.
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, wrapper);
        Parcel transactAndRead = transactAndRead(obtainParcel, 24);
        boolean result = transactAndRead.readInt() != 0;
        transactAndRead.recycle();
        return result;
    }

    @Override
    public final void initRtb(ObjectWrapper wrapper, String param, Bundle bundle, Bundle extraBundle, AdSizeParcel adSizeParcel, RtbInitCallback callback) {
        // Write order is wrapper, string, two bundles, size parcel, then callback. It is sent
        // one-way under code 1, and no reply is read.
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, wrapper);
        obtainParcel.writeString(param);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        ParcelUtils.writeParcelable(obtainParcel, extraBundle);
        ParcelUtils.writeParcelable(obtainParcel, adSizeParcel);
        ParcelUtils.writeStrongInterface(obtainParcel, callback);
        transactOneway(obtainParcel, 1);
    }

    @Override
    public final Version getRtbInfo() {
        // Code 2 with an empty request; the reply is decoded with Version.CREATOR. getRtbVersion
        // below is identical except that it uses code 3, so only the code decides which version
        // comes back.
        Parcel transactAndRead = transactAndRead(obtainParcel(), 2);
        Parcel parcel = transactAndRead;
        Version version = (Version) ParcelUtils.readParcelable(parcel, Version.CREATOR);
        parcel.recycle();
        return version;
    }

    @Override
    public final void setPublisherId(String str) {
        // One-way code 19 carrying only the string.
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        transactOneway(obtainParcel, 19);
    }

    @Override
    public final boolean isRewardedLoaded(AdHandle handle) {
        // Same boolean pattern as isShowing, but with an AdHandle under code 17; isAppOpenLoaded
        // below uses code 15.
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, handle);
        Parcel transactAndRead = transactAndRead(obtainParcel, 17);
        boolean result = transactAndRead.readInt() != 0;
        transactAndRead.recycle();
        return result;
    }

    @Override
    public final boolean isAppOpenLoaded(AdHandle handle) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, handle);
        Parcel transactAndRead = transactAndRead(obtainParcel, 15);
        boolean result = transactAndRead.readInt() != 0;
        transactAndRead.recycle();
        return result;
    }

    @Override
    public final SdkVersion getRtbSdk() {
        // Code 5. The reply carries a binder rather than a parcelable, and
        // SdkVersionFactory.asInterface turns it into an SdkVersion.
        Parcel transactAndRead = transactAndRead(obtainParcel(), 5);
        Parcel parcel = transactAndRead;
        SdkVersion sdkVersion = SdkVersionFactory.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return sdkVersion;
    }

    @Override
    public final Version getRtbVersion() {
        Parcel transactAndRead = transactAndRead(obtainParcel(), 3);
        Parcel parcel = transactAndRead;
        Version version = (Version) ParcelUtils.readParcelable(parcel, Version.CREATOR);
        parcel.recycle();
        return version;
    }

    @Override
    public final void loadRtbBanner(String param, String extraParam, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, RewardCallback callback, MediationListener listener) {
        // Shared load layout: param, extraParam, the request parcel, then the wrapper, callback
        // and listener binders. Banner uses code 20. The six-argument loads differ only in their
        // code and callback type.
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(param);
        obtainParcel.writeString(extraParam);
        ParcelUtils.writeParcelable(obtainParcel, adRequestParcel);
        ParcelUtils.writeStrongInterface(obtainParcel, wrapper);
        ParcelUtils.writeStrongInterface(obtainParcel, callback);
        ParcelUtils.writeStrongInterface(obtainParcel, listener);
        transactOneway(obtainParcel, 20);
    }

    @Override
    public final void loadRtbNativeAd(String param, String extraParam, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, LoadCallback callback, MediationListener listener, AdSizeParcel adSizeParcel) {
        // The seven-argument layout appends the AdSizeParcel after the listener. loadRtbNativeAd
        // uses code 21, and loadRtbInterstitial writes the identical layout under code 13, so only
        // the code tells the remote side which format to load.
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(param);
        obtainParcel.writeString(extraParam);
        ParcelUtils.writeParcelable(obtainParcel, adRequestParcel);
        ParcelUtils.writeStrongInterface(obtainParcel, wrapper);
        ParcelUtils.writeStrongInterface(obtainParcel, callback);
        ParcelUtils.writeStrongInterface(obtainParcel, listener);
        ParcelUtils.writeParcelable(obtainParcel, adSizeParcel);
        transactOneway(obtainParcel, 21);
    }

    @Override
    public final void loadRtbInterstitial(String param, String extraParam, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, LoadCallback callback, MediationListener listener, AdSizeParcel adSizeParcel) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(param);
        obtainParcel.writeString(extraParam);
        ParcelUtils.writeParcelable(obtainParcel, adRequestParcel);
        ParcelUtils.writeStrongInterface(obtainParcel, wrapper);
        ParcelUtils.writeStrongInterface(obtainParcel, callback);
        ParcelUtils.writeStrongInterface(obtainParcel, listener);
        ParcelUtils.writeParcelable(obtainParcel, adSizeParcel);
        transactOneway(obtainParcel, 13);
    }

    @Override
    public final void loadRtbNative(String param, String extraParam, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, NativeCallback callback, MediationListener listener, AdExtras adExtras) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(param);
        obtainParcel.writeString(extraParam);
        ParcelUtils.writeParcelable(obtainParcel, adRequestParcel);
        ParcelUtils.writeStrongInterface(obtainParcel, wrapper);
        ParcelUtils.writeStrongInterface(obtainParcel, callback);
        ParcelUtils.writeStrongInterface(obtainParcel, listener);
        // loadRtbNative appends AdExtras where the other seven-argument loads put a size parcel,
        // and uses code 22.
        ParcelUtils.writeParcelable(obtainParcel, adExtras);
        transactOneway(obtainParcel, 22);
    }

    @Override
    public final void loadRtbRewarded(String param, String extraParam, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, RewardCallback callback, MediationListener listener) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(param);
        obtainParcel.writeString(extraParam);
        ParcelUtils.writeParcelable(obtainParcel, adRequestParcel);
        ParcelUtils.writeStrongInterface(obtainParcel, wrapper);
        ParcelUtils.writeStrongInterface(obtainParcel, callback);
        ParcelUtils.writeStrongInterface(obtainParcel, listener);
        // Rewarded load with the shared six-argument layout, under code 16.
        transactOneway(obtainParcel, 16);
    }

    @Override
    public final void loadRtbRewardedInterstitial(String param, String extraParam, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, RewardedInterstitialCallback callback, MediationListener listener) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(param);
        obtainParcel.writeString(extraParam);
        ParcelUtils.writeParcelable(obtainParcel, adRequestParcel);
        ParcelUtils.writeStrongInterface(obtainParcel, wrapper);
        ParcelUtils.writeStrongInterface(obtainParcel, callback);
        ParcelUtils.writeStrongInterface(obtainParcel, listener);
        // Rewarded interstitial load with the shared layout, under code 14.
        transactOneway(obtainParcel, 14);
    }

    @Override
    public final void loadRtbMetadataAd(String param, String extraParam, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, MetadataCallback callback, MediationListener listener) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(param);
        obtainParcel.writeString(extraParam);
        ParcelUtils.writeParcelable(obtainParcel, adRequestParcel);
        ParcelUtils.writeStrongInterface(obtainParcel, wrapper);
        ParcelUtils.writeStrongInterface(obtainParcel, callback);
        ParcelUtils.writeStrongInterface(obtainParcel, listener);
        // Metadata load with the shared layout, under code 23.
        transactOneway(obtainParcel, 23);
    }

    @Override
    public final void loadRtbAppOpen(String param, String extraParam, AdRequestParcel adRequestParcel, AdHandle handle, AppOpenCallback callback, MediationListener listener) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(param);
        obtainParcel.writeString(extraParam);
        ParcelUtils.writeParcelable(obtainParcel, adRequestParcel);
        // App open passes an AdHandle where the other loads pass an ObjectWrapper, and it is still
        // written as a strong interface; code 18.
        ParcelUtils.writeStrongInterface(obtainParcel, handle);
        ParcelUtils.writeStrongInterface(obtainParcel, callback);
        ParcelUtils.writeStrongInterface(obtainParcel, listener);
        transactOneway(obtainParcel, 18);
    }
}
