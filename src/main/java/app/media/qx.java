package app.media;

import android.view.View;
import androidx.core.view.AccessibilityDelegateCompat;

/** androidx's AccessibilityDelegateCompat, optionally around a view's existing delegate. */
public class qx extends AccessibilityDelegateCompat {
    public qx() {
        super();
    }

    public qx(View.AccessibilityDelegate originalDelegate) {
        super(originalDelegate);
    }
}
