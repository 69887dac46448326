/*
 * Resets a colour adjustment on long press: when the pressed position is the ColorAdjustFragment's
 * selected entry, its three sliders animate back to 0.
 */
package app.media;

import android.view.View;

public final class ClearSelectionLongClickListener implements View.OnLongClickListener {
    public final ColorAdjustFragment owner;
    public final int position;

    public ClearSelectionLongClickListener(ColorAdjustFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (this.position == this.owner.selectedIndex) {
            RangeSlider2 firstSeekBar = this.owner.firstSeekBar;
            firstSeekBar.animateProgress(0, true);
            RangeSlider2 secondSeekBar = this.owner.secondSeekBar;
            secondSeekBar.animateProgress(0, true);
            RangeSlider2 thirdSeekBar = this.owner.thirdSeekBar;
            thirdSeekBar.animateProgress(0, true);
        }
        // Returning true consumes the long press at every position, including unselected ones
        // where nothing changed, so no click follows it.
        return true;
    }
}
