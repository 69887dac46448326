package app.media;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outlines the view as a rectangle with all four corners rounded by radius.
 */
public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final int radius;
    public final int kind;

    public RoundOutlineProvider(int radius, int kind) {
        this.radius = radius;
        this.kind = kind;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
