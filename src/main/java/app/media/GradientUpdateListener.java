package app.media;

import android.graphics.drawable.GradientDrawable;

/**
 * Follows the picked color in the color picker: it becomes the selected end (start or end) of the
 * gradient, shown in the preview box and in that end's circle.
 */
public final class GradientUpdateListener {
    public final ColorPickerFragment fragment;
    public final GradientDrawable preview;

    public GradientUpdateListener(ColorPickerFragment fragment, GradientDrawable preview) {
        this.fragment = fragment;
        this.preview = preview;
    }

    public final void onColorChanged(int argb) {
        ColorPickerFragment fragment = this.fragment;
        if (!fragment.compactMode || fragment.isPrimarySelected) {
            ColorPickerFragment.defaultColorStart = argb;
            if (fragment.primaryPreview != null) {
                fragment.primaryPreview.setColor(argb);
            }
        }
        if (!fragment.compactMode) {
            ColorPickerFragment.defaultColorEnd = argb;
        } else if (!fragment.isPrimarySelected) {
            ColorPickerFragment.defaultColorEnd = argb;
            if (fragment.secondaryPreview != null) {
                fragment.secondaryPreview.setColor(argb);
            }
        }
        this.preview.setColors(new int[]{ColorPickerFragment.defaultColorStart, ColorPickerFragment.defaultColorEnd});
    }
}
