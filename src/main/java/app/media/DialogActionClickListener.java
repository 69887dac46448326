package app.media;

import android.app.Dialog;
import android.view.View;

/** One button of a dialog: closes the dialog and tells callback the button's index. */
public final class DialogActionClickListener implements View.OnClickListener {
    public final Invokable callback;
    public final Dialog dialog;
    public final int index;

    public DialogActionClickListener(Invokable callback, Dialog dialog, int index) {
        this.callback = callback;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.callback.invoke(this.index);
    }
}
