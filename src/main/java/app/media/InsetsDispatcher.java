package app.media;

import android.view.View;
import android.view.WindowInsets;

/**
 * Static wrappers around View inset calls.
 */
public abstract class InsetsDispatcher {

    public static void requestInsets(View view) {
        view.requestApplyInsets();
    }

    public static WindowInsets dispatchInsets(View view, WindowInsets insets) {
        // Reads the static state so its class is initialized before dispatching.
        int state = InsetsState.mode;
        return view.dispatchApplyWindowInsets(insets);
    }

    /**
     * Runs only this view's handler; children are not dispatched to.
     */
    public static WindowInsets applyInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
