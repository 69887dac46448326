package androidx.recyclerview.widget;

import android.view.View;

/**
 * Reaches the package-private child detach of RecyclerView for app.media's CallbackWrapper.
 */
public final class RecyclerViewAccess {
    private RecyclerViewAccess() {
    }

    public static void dispatchChildDetached(RecyclerView view, View child) {
        view.dispatchChildDetached(child);
    }
}
