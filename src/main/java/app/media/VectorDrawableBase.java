package app.media;

import android.graphics.drawable.Drawable;

/**
 * A vector drawable that hands all work to the platform drawable in vectorDrawable when one is
 * set.
 */
public abstract class VectorDrawableBase extends Drawable {
    public Drawable vectorDrawable;
}
