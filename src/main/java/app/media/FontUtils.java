/*
 * Gets one of the app's typefaces by weight type through AppUtils.getTypeface.
 */
package app.media;

import android.content.Context;
import android.graphics.Typeface;

public final class FontUtils {

    /** IranYekan: 0 regular, 1 light, 2 bold. */
    public static final Typeface getTypeface(Context context, int type) {
        return AppUtils.getTypeface(context, type);
    }
}
