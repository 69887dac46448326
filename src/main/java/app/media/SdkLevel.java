/*
 * The device's API level, read once when the class loads, boxed.
 */
package app.media;

import android.os.Build;

public final class SdkLevel {
    public static final Integer level = Build.VERSION.SDK_INT;
}
