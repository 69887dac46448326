/*
 * Supplies a Material corner size fixed in pixels: getCornerSize ignores the bounds and returns
 * the wrapped AbsoluteCornerSize value.
 */
package V;

import android.graphics.RectF;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

public class B implements CornerSize {
    public final AbsoluteCornerSize size;

    public B(float size) {
        this.size = new AbsoluteCornerSize(size);
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size.getCornerSize(bounds);
    }
}
