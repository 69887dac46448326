/*
 * Bridges platform inset callbacks to a WindowInsetsListener2 through InsetsSnapshot. From API 30
 * every call goes straight to the callback. Below 30 it first dispatches the raw insets to the
 * view. If the snapshot equals the previous one, it returns the callback's result without storing
 * anything or requesting insets. Otherwise it records the snapshot, calls the callback, then asks
 * InsetsDispatcher to request insets for v.
 */
package app.media;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final WindowInsetsListener2 callback;
    public InsetsSnapshot lastInsets;

    public WindowInsetsListener(View view, WindowInsetsListener2 callback) {
        this.view = view;
        this.callback = callback;
        this.lastInsets = null;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        InsetsSnapshot insetsCompat = InsetsSnapshot.fromInsets(v, insets);
        int i = Build.VERSION.SDK_INT;
        WindowInsetsListener2 windowInsetsListener = this.callback;
        if (i < 30) {
            ViewCompatListener.dispatchInsets(insets, this.view);
            if (insetsCompat.equals(this.lastInsets)) {
                return windowInsetsListener.onApplyInsets(v, insetsCompat).toInsets();
            }
        }
        // Stored on every path that reaches this line, including API 30 and above, although only
        // older versions compare against it.
        this.lastInsets = insetsCompat;
        InsetsSnapshot n = windowInsetsListener.onApplyInsets(v, insetsCompat);
        if (i >= 30) {
            return n.toInsets();
        }
        WeakHashMap weakHashMap = ViewSupport.viewMap;
        InsetsDispatcher.requestInsets(v);
        return n.toInsets();
    }
}
