/*
 * Adds a dismiss action to the bar's accessibility node and handles it by calling restartTimeout
 * with event 3. Every other action falls through to the default delegate.
 */
package app.media;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** Accessibility of a transient bar: it offers a dismiss action, which dismisses it by hand. */
public final class SnackbarAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final int kind;
    public final TransientSnackbar bar;

    public SnackbarAccessibilityDelegate(int kind, TransientSnackbar bar) {
        this.kind = kind;
        this.bar = bar;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
        // Besides listing the action, the node is marked dismissable, so services can show it as
        // one they may dismiss.
        info.setDismissable(true);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS) {
            // Event 3 is a manual dismiss.
            bar.restartTimeout(3);
            // Returning true reports the dismiss as handled, so the superclass does not process it
            // as well.
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
