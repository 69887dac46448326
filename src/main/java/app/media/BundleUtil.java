/*
 * Reads a typed Parcelable from a Bundle through AndroidX BundleCompat, which handles API-level
 * differences.
 */
package app.media;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.os.BundleCompat;

public final class BundleUtil {

    public static final <T extends Parcelable> T getParcelableCompat(Bundle bundle, String key, Class<T> cls) {
        return BundleCompat.getParcelable(bundle, key, cls);
    }
}
