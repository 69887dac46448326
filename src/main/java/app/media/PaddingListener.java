package app.media;

import android.view.View;

/**
 * The left (side 0) or bottom (side 1) background padding dial of a text overlay: the dial's
 * 0..45 is a hundredth of the text size, set on the style and shown on the overlay's text view.
 */
public final class PaddingListener implements DialListener {
    public final ShadowStyle style;
    public final ChildContainer container;
    public final int side;

    public PaddingListener(ShadowStyle style, ChildContainer container, int side) {
        this.style = style;
        this.container = container;
        this.side = side;
    }

    @Override
    public final String formatValue(float value) {
        return null;
    }

    @Override
    public final void onValueChanged(float value) {
        if (this.side == 0) {
            this.style.bounds.left = value / 100.0f;
        } else {
            this.style.bounds.bottom = value / 100.0f;
        }
        View child = this.container.getChildAt(0);
        ((ShadowTextView) (child instanceof ShadowTextView ? child : null)).setBackgroundPadding(this.style.bounds);
    }
}
