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
     * null; otherwise it is loaded now.
     */
    public static Typeface g(Context context, int id, TypedValue value, int style, Object callback, boolean fromLayout, boolean cachedOnly) {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        return ResourcesCompat.getFont(context, id);
    }
}
