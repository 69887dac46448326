/*
 * Rebuilds parcelled objects for the Parcelable machinery, choosing the concrete type from kind in
 * both methods so that createFromParcel and newArray agree.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator: kind 4 rebuilds SavedState objects, any other kind ClipTransform objects.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 4:
                return new SavedState(parcel, null);
            default:
                return new ClipTransform(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // The array type matches what createFromParcel produces; for example, kind 4 with size 3
        // gives SavedState[3].
        switch (this.kind) {
            case 4:
                return new SavedState[size];
            default:
                return new ClipTransform[size];
        }
    }
}
