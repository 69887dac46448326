package app.media;

import android.util.TypedValue;
import java.util.WeakHashMap;

/**
 * Color state lists inflated from resources, per resources-and-theme key and then per id; guarded
 * by lock. typedValue holds one scratch TypedValue per thread.
 */
public final class ColorCache {
    public static final Object lock = new Object();
    public static final WeakHashMap entries = new WeakHashMap(0);
    public static final ThreadLocal typedValue = new ThreadLocal<TypedValue>();
}
