/*
 * Gets a typeface by font id, delegating to FontUtil.getFontTypeface.
 */
package app.media;

import android.content.Context;
import android.graphics.Typeface;

public final class FontCache {

    public static final Typeface getFontTypeface(Context context, int fontId) {
        return FontUtil.getFontTypeface(context, fontId);
    }
}
