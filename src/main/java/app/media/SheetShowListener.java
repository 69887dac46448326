/*
 * When the bottom sheet dialog is first shown, clears its show listener and registers a
 * SheetCallback for the given fragment on the behavior of the dialog's design_bottom_sheet view.
 */
package app.media;

import android.content.DialogInterface;

import com.talribex.videoeditor.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final AppBottomSheetDialog dialog;
    public final BottomSheetDialogFragmentBase listener;

    public SheetShowListener(AppBottomSheetDialog dialog, BottomSheetDialogFragmentBase listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Clearing the listener first makes this run once per dialog, even if the dialog is shown
        // again.
        this.dialog.setOnShowListener(null);
        AppBottomSheetDialog shownDialog = dialogInterface instanceof AppBottomSheetDialog ? (AppBottomSheetDialog) dialogInterface : null;
        BottomSheetBehavior behavior = BottomSheetBehavior.from(shownDialog.findViewById(R.id.design_bottom_sheet));
        BottomSheetDialogFragmentBase fragment = this.listener;
        // The callback is built with mode 0 and the fragment that should receive sheet events.
        SheetCallback sheetCallback = new SheetCallback(0, fragment);
        // addBottomSheetCallback relies on SheetCallback equality, so only one equal callback is
        // ever registered.
        behavior.addBottomSheetCallback(sheetCallback);
    }
}
