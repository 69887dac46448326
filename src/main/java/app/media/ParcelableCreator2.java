/*
 * Parcelable creator that rebuilds ColorItem objects from a Parcel and allocates ColorItem arrays.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new ColorItem(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ColorItem[size];
    }
}
