/*
 * Lets the platform rebuild AnimatedFrames objects from a Parcel and allocate typed arrays of
 * them.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AnimatedFrames(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AnimatedFrames[size];
    }
}
