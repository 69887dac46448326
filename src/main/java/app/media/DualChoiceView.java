/*
 * Snackbar type that passes its parent view group and its two SnackBarLayout instances straight to
 * TransientSnackbar.
 */
package app.media;

import android.view.ViewGroup;

public final class DualChoiceView extends TransientSnackbar {
    public static final int MODE_NONE;

    static {
        MODE_NONE = 0;
    }

    public DualChoiceView(ViewGroup viewGroup, SnackBarLayout contentLayout, SnackBarLayout callbackLayout) {
        super(viewGroup, contentLayout, callbackLayout);
    }
}
