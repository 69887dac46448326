package app.media;

import android.view.View;

/** A platform accessibility delegate that stands for the compat delegate g. */
public class qj extends View.AccessibilityDelegate {
    public final qx g;

    public qj(qx compat) {
        this.g = compat;
    }
}
