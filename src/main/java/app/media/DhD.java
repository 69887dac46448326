package app.media;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import androidx.core.view.ViewCompat;

/**
 * Accessibility delegate calls on views: D reads the view's delegate, u sets a compat one, B
 * tells accessibility services that the view's state changed.
 */
public final class DhD {
    public static View.AccessibilityDelegate D(View view) {
        return view.getAccessibilityDelegate();
    }

    public static void u(View view, qx delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }

    public static void B(View view, int changeType) {
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.notifySubtreeAccessibilityStateChanged(view, view, changeType);
        }
    }
}
