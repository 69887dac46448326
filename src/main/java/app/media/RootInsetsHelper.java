/*
 * Wraps a view's root window insets in an InsetsSnapshot and links that snapshot's impl back to
 * the snapshot and to the view's root view. It also forwards scroll-indicator flags straight to
 * the view.
 */
package app.media;

import android.view.View;
import android.view.WindowInsets;

public abstract class RootInsetsHelper {

    // Returns null while the view is not attached to a window.
    public static InsetsSnapshot getRootInsets(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null)
            return null;
        InsetsSnapshot result = InsetsSnapshot.wrap(null, rootWindowInsets);
        InsetsImpl controller = result.impl;
        controller.setRootInsets(result);
        controller.setRootView(view.getRootView());
        return result;
    }

    public static void setIndicators(View view, int indicators, int mask) {
        view.setScrollIndicators(indicators, mask);
    }
}
