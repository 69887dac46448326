package app.media;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

/** A corner size of a fixed number of pixels. */
public final class CornerRadius implements CornerSize {
    public final float size;

    public CornerRadius(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return this.size;
    }
}
