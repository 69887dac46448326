package app.media;

import android.graphics.drawable.Drawable;

/**
 * Shared state of a shaped drawable: its shape, elevation tinting, and the summed elevation of the
 * views above it.
 */
public abstract class ElevationState extends Drawable.ConstantState {
    public final ShapeAppearance shapeAppearance;
    public ElevationConfig config;
    public float elevation;

    public ElevationState(ShapeAppearance shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
    }

    public ElevationState(ElevationState orig) {
        this.shapeAppearance = orig.shapeAppearance;
        this.config = orig.config;
        this.elevation = orig.elevation;
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}
