/*
 * Writes and reads binder arguments. readParcelable undoes writeParcelable, so fields must be read
 * in the same order they were written.
 */
package app.media;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes and reads binder call arguments; a nullable parcelable is preceded by a 0/1 flag. */
public final class ParcelUtils {
    public static final ClassLoader classLoader = ParcelUtils.class.getClassLoader();

    public static final void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static final Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator) {
        // Any non-zero flag counts as present, and then the creator reads the fields that follow.
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }

    public static final void writeStrongInterface(Parcel parcel, IInterface value) {
        // A null interface still writes a null binder rather than nothing, so the slots for later
        // arguments do not shift.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
