package app.media;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The same static helpers as FontUtil, reached under this name, plus the ad component's shared
 * providers.
 */
public abstract class AppUtils extends FontUtil {
    public static final PoolHolder sizedPool = new PoolHolder(2);
    public static final PoolHolder largePool = new PoolHolder(3);

    /** IranYekan: 0 regular, 1 light, 2 bold. */
    public static final Typeface getTypeface(Context context, int type) {
        return getIranYekanTypeface(context, type);
    }
}
