package app.media;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/** Font resource loading: g holds a scratch TypedValue per thread. */
public final class Zwx {
    public static final ThreadLocal g = new ThreadLocal();

    /**
     * The font of resource id. With cachedOnly set only an already loaded font is returned, else
     * null. With a font callback the font is fetched and handed to it, and null is returned;
     * otherwise it is loaded now.
     */
    public static Typeface g(Context context, int id, TypedValue value, int style, Object callback, boolean fromLayout, boolean cachedOnly) {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        if (callback instanceof ResourcesCompat.FontCallback) {
            ResourcesCompat.getFont(context, id, (ResourcesCompat.FontCallback) callback, null);
            return null;
        }
        return ResourcesCompat.getFont(context, id);
    }
}
