/*
 * Gives a fixed corner size in pixels by delegating to Material's AbsoluteCornerSize. It also
 * reports that same size as its RectScorer score.
 */
package app.media;

import android.graphics.RectF;

import com.google.android.material.shape.AbsoluteCornerSize;

/** A corner of a fixed size in pixels. */
public class CornerSize implements com.google.android.material.shape.CornerSize, RectScorer {
    public final AbsoluteCornerSize size;

    public CornerSize(float size) {
        this.size = new AbsoluteCornerSize(size);
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size.getCornerSize(bounds);
    }

    /**
     * The score ignores the bounds and equals the fixed corner size.
     */
    @Override
    public float score(RectF bounds) {
        return getCornerSize(bounds);
    }
}
