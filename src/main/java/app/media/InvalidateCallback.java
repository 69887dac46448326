/*
 * Holds a drawable and a kind. invalidate ignores kind and calls invalidateSelf, which asks the
 * drawable's callback to redraw it.
 */
package app.media;

import android.graphics.drawable.Drawable;

/**
 * Kind 1: asks the drawable to redraw itself.
 */
public final class InvalidateCallback {
    public final Drawable drawable;
    public final int kind;

    public InvalidateCallback(Drawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    public final void invalidate() {
        this.drawable.invalidateSelf();
    }
}
