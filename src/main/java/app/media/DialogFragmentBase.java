package app.media;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom-sheet dialog fragment; dialog is the dialog it made, dismissSheet closes it. */
public abstract class DialogFragmentBase extends BottomSheetDialogFragment {
    public Dialog dialog;

    /** Sheets that build their view in code override this one. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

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
