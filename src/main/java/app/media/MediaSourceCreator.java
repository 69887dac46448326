/*
 * Lets Android rebuild a MediaSource from a Parcel through its Parcel constructor and allocate
 * typed arrays of it.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

public final class MediaSourceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new MediaSource(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaSource[size];
    }
}
