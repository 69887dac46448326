package app.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds ClipTransform objects and allocates ClipTransform arrays.
 */
public final class ParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ClipTransform(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClipTransform[size];
    }
}
