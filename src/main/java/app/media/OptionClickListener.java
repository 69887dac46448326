/*
 * Click handler for an IntervalFragment that branches on kind.
 */
package app.media;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final IntervalFragment owner;

    public OptionClickListener(IntervalFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 toggles the activated state of the fragment's applyAllBox, and every other kind
        // opens a RangeInputDialog.
        switch (kind) {
            case 0:
                CheckBoxView checkBoxView = this.owner.applyAllBox;
                checkBoxView.setActivated(!checkBoxView.isActivated());
                return;
            default:
                IntervalFragment intervalFragment = this.owner;
                // The dialog gets the suffix " s" and the values 1 and 600, and an ActionHandler
                // of type 10 is bound back to the same fragment.
                new RangeInputDialog(intervalFragment.requireContext(), " s", 1, 600, 0, new ActionHandler(10, intervalFragment), 48).show();
        }
    }
}
