/*
 * Parcelable creator that rebuilds an ActivityResult through its Parcel constructor and makes
 * arrays of it. kind is stored, but neither method reads it.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads an ActivityResult back from a parcel. */
public final class ActivityResultCreator implements Parcelable.Creator {
    public final int kind;

    public ActivityResultCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ActivityResult(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityResult[size];
    }
}
