package app.media;

import androidx.core.graphics.ColorUtils;

public final class ColorHelper {

    /** color with its alpha replaced by alpha (0..255). */
    public static final int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
