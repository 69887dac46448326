/*
 * Wraps an androidx Insets value as one end of an insets animation and prints as the wrapped
 * insets.
 */
package app.media;

import androidx.core.graphics.Insets;

/**
 * One bound of an insets animation.
 */
public final class EdgeInsets {
    public final Insets insets;

    public EdgeInsets(Insets insets) {
        this.insets = insets;
    }

    @Override
    public final String toString() {
        return this.insets.toString();
    }
}
