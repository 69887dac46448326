package app.media;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom-sheet dialog fragment; dialog is the dialog it made, dismissSheet closes it. */
public abstract class DialogFragmentBase extends BottomSheetDialogFragment {
    public Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new SheetDialog(requireContext(), getTheme());
        return dialog;
    }

    public final void dismissSheet(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        dismissSheet(allowStateLoss, fromOnDismiss);
    }

    public final void updateDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        dismissSheet(allowStateLoss, fromOnDismiss);
    }

    public final void show(ChildFragmentManager manager, String tag) {
        show(manager.manager, tag);
    }
}
