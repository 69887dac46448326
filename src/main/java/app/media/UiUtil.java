/*
 * Static pass-throughs to DensityUtil for dp-to-pixel conversion and for changing a colour's
 * alpha.
 */
package app.media;

public final class UiUtil {
    public static int dpToPx(int dp) {
        return DensityUtil.dpToPxInt(dp);
    }

    public static int withAlpha(int color, int alpha) {
        return DensityUtil.withAlphaInt(color, alpha);
    }
}
