package app.media;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Material's bottom-sheet dialog with its behavior kept in a field once built. */
public class BottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public BottomSheetBehavior behavior;

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    public final void ensureBehavior() {
        behavior = getBehavior();
    }

    public final void ensureSetup() {
        ensureBehavior();
    }
}
