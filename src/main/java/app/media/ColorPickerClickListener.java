package app.media;

import android.view.View;

/**
 * The color picker's buttons: kind 0 "choose" hands the picked color on and closes the picker;
 * kind 1 opens the color code dialog, whose color goes to the first bar; kind 4 adds the current
 * gradient to the saved list, which is then written when the picker closes.
 */
public final class ColorPickerClickListener implements View.OnClickListener {
    public final ColorPickerFragment fragment;
    public final int kind;

    public ColorPickerClickListener(ColorPickerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ColorPickerFragment fragment = this.fragment;
        if (this.kind == 4) {
            if (fragment.colorAdapter.addItem(new ColorItem2(ColorPickerFragment.defaultColorStart, ColorPickerFragment.defaultColorEnd))) {
                fragment.saveEnabled = true;
            }
            return;
        }
        if (this.kind == 0) {
            fragment.applyPickedColor(new ColorPair(0, ColorPickerFragment.defaultColorStart));
            fragment.dismiss();
            return;
        }
        new HexColorDialog(fragment.getHostActivity(), new ActionHandler(3, fragment)).show();
    }
}
