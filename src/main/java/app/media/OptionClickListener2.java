/*
 * Click handler for a group of image views that act like radio buttons for justification on a
 * FilePicker. Clicking a view that is not yet activated turns off firstView and secondView, sets
 * the justify type and turns on thirdView.
 */
package app.media;

import android.view.View;
import android.widget.ImageView;

public final class OptionClickListener2 implements View.OnClickListener {

    public final int optionIndex;

    public final ImageView firstView;

    public final ImageView secondView;

    public final FilePicker owner;

    public final ImageView thirdView;

    public OptionClickListener2(ImageView iv1, ImageView iv2, FilePicker owner, ImageView iv3, int optionIndex) {
        this.optionIndex = optionIndex;
        this.firstView = iv1;
        this.secondView = iv2;
        this.owner = owner;
        this.thirdView = iv3;
    }

    @Override
    public final void onClick(View view) {
        // The index is not passed through unchanged: index 0 sets type 0, index 1 sets type 2 and
        // any other index sets type 1.
        switch (optionIndex) {
            case 0:
                // A click on a view that is already activated does nothing, so repeated taps do
                // not apply the type again.
                if (!view.isActivated()) {
                    firstView.setActivated(false);
                    secondView.setActivated(false);
                    owner.setJustifyType2(0);
                    thirdView.setActivated(true);
                }
                break;
            case 1:
                if (!view.isActivated()) {
                    firstView.setActivated(false);
                    secondView.setActivated(false);
                    owner.setJustifyType2(2);
                    thirdView.setActivated(true);
                }
                break;
            default:
                if (!view.isActivated()) {
                    firstView.setActivated(false);
                    secondView.setActivated(false);
                    owner.setJustifyType2(1);
                    thirdView.setActivated(true);
                }
                break;
        }
    }
}
