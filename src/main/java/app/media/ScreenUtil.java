package app.media;

import android.content.res.Resources;

public final class ScreenUtil {
    /**
     * Width of the default display in pixels.
     */
    public static int getDefaultScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
