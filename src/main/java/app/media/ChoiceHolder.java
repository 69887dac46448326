/*
 * Holds one choice row's TextView and its dialog, and sends the row's clicks to an
 * ActionClickListener of kind 11 that gets this holder and the dialog.
 */
package app.media;

import android.widget.TextView;

/** One row of a ChoiceDialog. */
public final class ChoiceHolder extends RecyclerHolder {
    public final ChoiceDialog dialog;
    public final TextView textView;

    public ChoiceHolder(ChoiceDialog dialog, TextView textView) {
        super(textView);
        this.dialog = dialog;
        this.textView = textView;
        textView.setOnClickListener(new ActionClickListener(this, 11, dialog));
    }
}
