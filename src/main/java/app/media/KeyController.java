/*
 * Builds the update prompt in code when the fragment starts and ties the prompt's life to the
 * fragment's view. onStart creates the dialog at most once per view life, guarded by the dialog
 * field. onDestroyView and refresh dismiss the dialog and clear the field. The cancel listener
 * goes through refresh, so cancelling also takes the fragment out of its manager.
 */
package app.media;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.button.MaterialButton;
import com.talribex.videoeditor.R;

/**
 * The update prompt (tag "FUPT"): a dialog whose button opens the store page. Cancelling it,
 * visible=false or refresh take it down again.
 */
public final class KeyController extends Fragment {
    /**
     * While false, onStart builds no dialog; it does not dismiss one already showing.
     */
    public boolean visible = true;
    public Dialog dialog;

    public final Context getKey() {
        return requireContext();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both checks keep a restart from stacking a second dialog. Once onDestroyView clears the
        // field, the next onStart builds a fresh dialog.
        if (this.visible && this.dialog == null) {
            Context context = requireContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(-15064799);
            background.setCornerRadius(AndroidCompat.dpToPx(5.0f));
            root.setBackground(background);
            int padding = AndroidCompat.dpToPxInt(16);
            root.setPadding(padding, padding, padding, padding);
            TextView message = new TextView(context);
            message.setText(R.string.update_available);
            message.setTextColor(-1);
            message.setTypeface(AppUtils.getTypeface(context, 0));
            root.addView(message);
            MaterialButton button = new MaterialButton(context);
            button.setText(R.string.update);
            button.setTypeface(AppUtils.getTypeface(context, 2));
            button.setOnClickListener(new ClickDispatcher(19, this));
            root.addView(button);
            Dialog dialog = new Dialog(context, R.style.WideDialogTheme);
            dialog.setContentView(root);
            // The field is cleared before refresh, so refresh finds no dialog to dismiss. Passing
            // allowStateLoss true lets the removal commit even after the state has been saved.
            dialog.setOnCancelListener(d -> {
                this.dialog = null;
                refresh(true, false);
            });
            this.dialog = dialog;
            dialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog lives only as long as this view. Clearing the field lets a later onStart
        // rebuild it.
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }

    /** Closes the prompt; unless called from the dialog's own dismissal, the fragment is removed too. */
    public final void refresh(boolean allowStateLoss, boolean fromOnDismiss) {
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        // isAdded guards getParentFragmentManager, which throws when the fragment is not attached.
        // commit throws once the state is saved, and commitAllowingStateLoss does not.
        if (!fromOnDismiss && isAdded()) {
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction().remove(this);
            if (allowStateLoss) {
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commit();
            }
        }
    }
}
