package app.media;

import android.util.Log;

public final class Utils {
    public static void logWarning(String message) {
        Log.w("Utils", message);
    }

    /** text with its digits in the app's locale. */
    public static String localize(String text) {
        return DensityUtil.localizeDigits(text);
    }
}
