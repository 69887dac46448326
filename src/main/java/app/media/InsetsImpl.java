package app.media;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/** Reads of one window insets value: the insets of a type mask, and the root it belongs to. */
public final class InsetsImpl {
    public final WindowInsetsCompat insets;
    public InsetsSnapshot rootInsets;
    public View rootView;

    public InsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public final InsetValues getInsets(int typeMask) {
        return InsetValues.of(insets.getInsets(typeMask));
    }

    public final void setRootInsets(InsetsSnapshot rootInsets) {
        this.rootInsets = rootInsets;
    }

    public final void setRootView(View rootView) {
        this.rootView = rootView;
    }
}
