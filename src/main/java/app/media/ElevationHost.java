package app.media;

import android.graphics.drawable.Drawable;

/** A shaped drawable whose look follows the elevation of the views it sits in. */
public abstract class ElevationHost extends Drawable {
    public ElevationState state;

    public abstract void onElevationChanged();
}
