/*
 * Computes once, at class load, whether Build's manufacturer and model match fixed device strings.
 */
package app.media;

import android.os.Build;

public abstract class DeviceFlags
implements Tag2 {
    public static final boolean isAmazonFireTv;

    static {
        isAmazonFireTv = "Amazon".equals(Build.MANUFACTURER) && ("AFTM".equals(Build.MODEL) || "AFTB".equals(Build.MODEL));
    }
}
