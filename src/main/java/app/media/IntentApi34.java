/*
 * Calls the class-typed Intent extra getters. The list read always passes Parcelable.class, so
 * each element comes back as whatever parcelable it is.
 */
package app.media;

import android.content.Intent;

import java.util.ArrayList;

/** Typed intent extra reads of API 34. */
public final class IntentApi34 {
    public static Object getParcelableExtra(Intent intent, String name, Class clazz) {
        return intent.getParcelableExtra(name, clazz);
    }

    public static ArrayList getParcelableArrayListExtra(Intent intent, String name) {
        return intent.getParcelableArrayListExtra(name, android.os.Parcelable.class);
    }
}
