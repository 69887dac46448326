package app.media;

import android.view.KeyEvent;
import android.view.View;

import java.util.WeakHashMap;

/** Unhandled-key listeners of views: which views have them, and the dispatch to them. */
public final class KeyEventCompat {
    public static final WeakHashMap listenerRegistry = new WeakHashMap();

    /** Offers the key to the unhandled-key listeners under root before the view hierarchy. */
    public static boolean dispatchUnhandled(View root, KeyEvent event) {
        return FontUtil.handleUnhandledKeyEvent(root, event);
    }
}
