package app.media;

/** The shape a drawable is cut to (its ShapeAppearanceModel). */
public final class ShapeAppearance {
    public final com.google.android.material.shape.ShapeAppearanceModel model;

    public ShapeAppearance(com.google.android.material.shape.ShapeAppearanceModel model) {
        this.model = model;
    }
}
