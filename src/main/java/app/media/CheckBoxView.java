/*
 * Draws a 16dp rounded square before the label text and recolors it whenever the activated state
 * changes. applyStyle is a separate call that gives the editor's font, size, color and padding.
 */
package app.media;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** A label with a check box in front; the activated state is the checked state. */
public final class CheckBoxView extends AppCompatTextView {
    public final GradientDrawable box = new GradientDrawable();

    public CheckBoxView(Context context) {
        super(context);
        int size = AndroidCompat.dpToPxInt(16);
        this.box.setSize(size, size);
        this.box.setCornerRadius(AndroidCompat.dpToPx(3.0f));
        // The relative start slot puts the box after the text in right-to-left layouts.
        setCompoundDrawablesRelativeWithIntrinsicBounds(this.box, null, null, null);
        setCompoundDrawablePadding(AndroidCompat.dpToPxInt(6));
        setGravity(Gravity.CENTER_VERTICAL);
        // Sets the first colors from the activated state the view already has.
        updateBox();
    }

    /** The look of the editor's option labels: IranYekan, 13sp, light text, padded. */
    public final void applyStyle() {
        setTypeface(AppUtils.getIranYekanTypeface(getContext(), 0));
        setTextSize(13.0f);
        setTextColor(-1118482);
        int padding = AndroidCompat.dpToPxInt(8);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        updateBox();
    }

    public final void updateBox() {
        // box is assigned only after the superclass constructor returns, so a setActivated call
        // arriving earlier finds it null and is skipped.
        if (this.box == null) {
            return;
        }
        boolean checked = isActivated();
        // Checked fills and outlines the box in one accent color. Unchecked leaves it transparent
        // with an outline in the same color applyStyle gives the text.
        this.box.setColor(checked ? -12940184 : 0);
        this.box.setStroke(AndroidCompat.dpToPxInt(2), checked ? -12940184 : -1118482);
    }
}
