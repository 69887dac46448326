/*
 * Slider listener whose behaviour is chosen by which constructor is used. The (style, container)
 * constructor sets kind 0, which stores progress divided by 100 as the right side of the style's
 * bounds and reapplies them as the first child's background padding. The (container, style)
 * constructor sets kind 1, which scales the container, formats values as localized integers and
 * notifies the container's draggable listener when dragging ends.
 */
package app.media;

import android.view.View;

import java.util.Arrays;
import java.util.Locale;

public final class ZoomSliderListener implements Observer {

    public final int kind;
    public final ShadowStyle item;
    public final ChildContainer view;

    public ZoomSliderListener(ShadowStyle item, ChildContainer view) {
        this.kind = 0;
        this.item = item;
        this.view = view;
    }

    public ZoomSliderListener(ChildContainer view, ShadowStyle item) {
        this.kind = 1;
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onValueChanged(float progress) {
        switch (kind) {
            case 0:
                item.bounds.right = progress / 100;
                View child = view.getChildAt(0);
                ShadowTextView inner = child instanceof ShadowTextView ? (ShadowTextView) child : null;
                inner.setBackgroundPadding(item.bounds);
                break;
            default:
                // Kind 1: scale is progress over 300 times the style's spacing, so progress 150
                // with spacing 0.5 gives 1.0. The scale is stored only when the first child is not
                // a ScaleView, but the container is redrawn either way.
                float scale = progress / (300 * item.spacing);
                if (!(view.getChildAt(0) instanceof ScaleView)) {
                    view.scale = scale;
                }
                view.invalidate();
        }
    }

    @Override
    public final String formatValue(float progress) {
        switch (kind) {
            case 0:
                return null;
            default:
                // The progress is truncated to an int first, so 42.9 displays as 42.
                return DensityUtil.localizeDigits(String.format(Locale.ENGLISH, "%d", Arrays.copyOf(
                        new Object[]{Integer.valueOf((int) progress)}, 1)));
        }
    }

    @Override
    public final void onDragFinished() {
        switch (kind) {
            case 0:
                break;
            default:
                DraggableListener draggable;
                draggable = view.getDraggableListener();
                if (draggable != null) {
                    draggable.notifyChanged();
                }
                view.invalidate();
        }
    }

    private final void onNothing() {}
}
