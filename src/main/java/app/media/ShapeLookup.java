package app.media;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

/**
 * A fixed corner size, the fallback of a shape appearance whose style sets none.
 */
public final class ShapeLookup implements CornerSize {
    public final float size;

    public ShapeLookup(float size) {
        this.size = size;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        return this.size;
    }
}
