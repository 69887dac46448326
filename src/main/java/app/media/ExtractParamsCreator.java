/*
 * Rebuilds AudioEditState objects from a Parcel, and makes typed arrays of them, for Android's
 * Parcelable mechanism.
 */
package app.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtractParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A Parcel is read in sequence, so these reads must keep exactly the order and types the
        // writer used: a Uri, two floats, an int, a float, two ints, then three floats.
        AudioEditState params = new AudioEditState();
        params.uri = (Uri) ActivityWaitKt.readParcelableCompat(parcel, Uri.class.getClassLoader(), Uri.class);
        params.trimStart = parcel.readFloat();
        params.trimEnd = parcel.readFloat();
        params.lengthMs = parcel.readInt();
        params.volume = parcel.readFloat();
        params.flags = parcel.readInt();
        params.channels = parcel.readInt();
        params.pitch = parcel.readFloat();
        params.placeStart = parcel.readFloat();
        params.placeEnd = parcel.readFloat();
        return params;
    }

    @Override
    public final Object[] newArray(int size) {
        return new AudioEditState[size];
    }
}
