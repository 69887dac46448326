/*
 * A shapeable image view that also accepts a ZeB and builds it into a model on each call.
 */
package V;

import android.content.Context;

import com.google.android.material.imageview.ShapeableImageView;

public class Zew extends ShapeableImageView {
    public Zew(Context context) {
        super(context);
    }

    public final void setShapeAppearanceModel(ZeB model) {
        setShapeAppearanceModel(model.build());
    }
}
