package app.media;

import com.google.android.material.shape.ShapePath;

/**
 * The cut corner: a straight chamfer across the corner instead of an arc.
 */
public final class AltDelegate extends DelegateBase {
    public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float radius) {
        float size = radius * interpolation;
        shapePath.reset(0.0f, size, 180.0f, 180.0f - angle);
        shapePath.lineTo((float) (Math.sin(Math.toRadians(angle)) * size), (float) (Math.sin(Math.toRadians(90.0f - angle)) * size));
    }
}
