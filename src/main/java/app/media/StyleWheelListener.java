package app.media;

import android.view.View;

/**
 * Two dials of the text panel (FilePicker). Made with the container first it is the size dial:
 * the dial's 9..100 is 300 times the text size as a fraction of the preview height. Made with the
 * style first it is the right background padding dial, a hundredth of the text size.
 */
public final class StyleWheelListener implements DialListener {
    public final ChildContainer container;
    public final ShadowStyle style;
    public final int kind;

    public StyleWheelListener(ChildContainer container, ShadowStyle style) {
        this.container = container;
        this.style = style;
        this.kind = 0;
    }

    public StyleWheelListener(ShadowStyle style, ChildContainer container) {
        this.container = container;
        this.style = style;
        this.kind = 1;
    }

    @Override
    public final String formatValue(float value) {
        return null;
    }

    @Override
    public final void onValueChanged(float value) {
        View child = this.container.getChildAt(0);
        ShadowTextView textView = (ShadowTextView) (child instanceof ShadowTextView ? child : null);
        if (this.kind == 0) {
            this.style.spacing = value / 300.0f;
            textView.setTextSize(0, this.style.spacing * ((View) this.container.getParent()).getHeight());
        } else {
            this.style.bounds.right = value / 100.0f;
            textView.setBackgroundPadding(this.style.bounds);
        }
    }
}
