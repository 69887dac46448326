/*
 * A mutable holder filled field by field and turned into a ShapeAppearanceModel by build. Corners
 * g, q, Z, D and sizes t, k, m, B run clockwise from top left; edges C, y, a, n run clockwise from
 * the top.
 */
package V;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

/** Corner and edge parts of a ShapeAppearanceModel, built into the real model by build(). */
public class ZeB {
    public final int kind;
    public CornerTreatment g;
    public CornerTreatment q;
    public CornerTreatment Z;
    public CornerTreatment D;
    public CornerSize t;
    public CornerSize k;
    public CornerSize m;
    public CornerSize B;
    public EdgeTreatment C;
    public EdgeTreatment y;
    public EdgeTreatment a;
    public EdgeTreatment n;

    public ZeB(int kind) {
        this.kind = kind;
    }

    /**
     * Each call creates a new model from the current field values; fields never set are passed as
     * null.
     */
    public final ShapeAppearanceModel build() {
        return ShapeAppearanceModel.builder()
                .setTopLeftCorner(g).setTopRightCorner(q).setBottomRightCorner(Z).setBottomLeftCorner(D)
                .setTopLeftCornerSize(t).setTopRightCornerSize(k).setBottomRightCornerSize(m).setBottomLeftCornerSize(B)
                .setTopEdge(C).setRightEdge(y).setBottomEdge(a).setLeftEdge(n)
                .build();
    }
}
