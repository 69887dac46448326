/*
 * Maps a slider value onto one side of a shadow style's padding bounds: the value divided by 100
 * is stored in the bounds, and the bounds are then applied as background padding on the
 * ShadowTextView that is the container's first child. Kind 0 edits the left side and any other
 * kind edits the bottom. Both kinds return null from formatValue, and neither does anything when
 * dragging ends.
 */
package app.media;

import android.view.View;

public final class PaddingSliderListener implements Observer {

    /**
     * Chooses the edited side, fixed at construction: 0 means left and any other value means
     * bottom.
     */
    public final int kind;
    public final ShadowStyle item;
    public final ChildContainer view;

    public PaddingSliderListener(ShadowStyle style, ChildContainer container, int kind) {
        this.kind = kind;
        this.item = style;
        this.view = container;
    }

    @Override
    public final void onValueChanged(float progress) {
        switch (kind) {
            case 0: {
                // The slider works in percent, so a progress of 35 stores 0.35.
                item.bounds.left = progress / 100;
                View child = view.getChildAt(0);
                ShadowTextView inner = child instanceof ShadowTextView ? (ShadowTextView) child : null;
                inner.setBackgroundPadding(item.bounds);
                break;
            }
            default: {
                item.bounds.bottom = progress / 100;
                View child = view.getChildAt(0);
                ShadowTextView inner = child instanceof ShadowTextView ? (ShadowTextView) child : null;
                inner.setBackgroundPadding(item.bounds);
            }
        }
    }

    @Override
    public final String formatValue(float progress) {
        switch (kind) {
            case 0:
                return null;
            default:
            return null;
        }
    }

    @Override
    public final void onDragFinished() {
        switch (kind) {
            case 0:
                break;
            default:
        }
    }

    private final void onRelease() {}

    private final void onReset() {}
}
