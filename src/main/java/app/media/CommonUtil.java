/*
 * Forwards dp-to-pixel conversion and warning logs, with or without a throwable, to AndroidCompat
 * and DensityUtil.
 */
package app.media;

public final class CommonUtil {

    public static final int dpToPx(int dp) {
        return AndroidCompat.dpToPxInt(dp);
    }

    public static final void logWarning(String message) {
        DensityUtil.logWarn(message);
    }

    public static final void logWarning(String message, Throwable th) {
        DensityUtil.logWarnWithThrowable(message, th);
    }
}
