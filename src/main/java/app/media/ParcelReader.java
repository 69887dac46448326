/*
 * Chooses between the type-checked readParcelable on API 33 and above and the untyped one on older
 * versions.
 */
package app.media;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelReader {

    public static Object readParcelable(Parcel parcel, ClassLoader loader, Class<? extends Parcelable> type) {
        if (Build.VERSION.SDK_INT >= 33) {
            return parcel.readParcelable(loader, type);
        }
        // On older APIs the type argument is ignored.
        return parcel.readParcelable(loader);
    }
}
