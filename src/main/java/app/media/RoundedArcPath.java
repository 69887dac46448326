/*
 * Hands each corner to one Material rounded treatment, which appends an arc of the given radius to
 * the shape path.
 */
package app.media;

import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapePath;

/** A rounded corner: the arc of Material's RoundedCornerTreatment. */
public class RoundedArcPath extends DelegateBase {
    public final RoundedCornerTreatment rounded = new RoundedCornerTreatment();

    @Override
    public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float radius) {
        // Angle and interpolation pass through unchanged.
        rounded.getCornerPath(shapePath, angle, interpolation, radius);
    }
}
