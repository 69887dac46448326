package app.media;

import android.graphics.drawable.GradientDrawable;

/**
 * Dialog button background: the given color in a rectangle with 12dp rounded corners.
 */
public final class ButtonBackgroundDrawable extends GradientDrawable {
    public ButtonBackgroundDrawable(int color) {
        setColor(color);
        setCornerRadius(UiUtil.dpToPx(12));
    }
}
