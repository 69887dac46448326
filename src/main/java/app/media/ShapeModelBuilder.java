/*
 * Copies a Material shape appearance into a builder, lets callers plug RectScorer corner sizes
 * into it, and flattens the built appearance into a new ShapeModel field by field. Set the four
 * corner fields before calling build. A null corner field keeps the size copied from the original
 * model.
 */
package app.media;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Builds a ShapeModel from a shape appearance; a corner size set in topLeft, topRight,
 * bottomRight or bottomLeft replaces that corner's size.
 */
public final class ShapeModelBuilder {
    /**
     * Made once in the constructor and changed by every build, so a corner size set by one build
     * is still there for the next.
     */
    public final ShapeAppearanceModel.Builder builder;
    public RectScorer topLeft, topRight, bottomRight, bottomLeft;

    public ShapeModelBuilder(ShapeAppearanceModel model) {
        this.builder = model.toBuilder();
    }

    public final ShapeModel build() {
        ShapeAppearanceModel.Builder builder = this.builder;
        if (topLeft != null) {
            // The method reference turns the scorer into a corner size that is worked out from the
            // shape bounds each time the size is asked for.
            builder.setTopLeftCornerSize(topLeft::score);
        }
        if (topRight != null) {
            builder.setTopRightCornerSize(topRight::score);
        }
        if (bottomRight != null) {
            builder.setBottomRightCornerSize(bottomRight::score);
        }
        if (bottomLeft != null) {
            builder.setBottomLeftCornerSize(bottomLeft::score);
        }
        ShapeAppearanceModel model = builder.build();
        // The ShapeModel starts blank and then receives the four corner treatments, four corner
        // sizes and four edges of the built model.
        ShapeModel shape = new ShapeModel(0);
        shape.topLeftCorner = model.getTopLeftCorner();
        shape.topRightCorner = model.getTopRightCorner();
        shape.bottomRightCorner = model.getBottomRightCorner();
        shape.bottomLeftCorner = model.getBottomLeftCorner();
        shape.topLeftCornerSize = model.getTopLeftCornerSize();
        shape.topRightCornerSize = model.getTopRightCornerSize();
        shape.bottomRightCornerSize = model.getBottomRightCornerSize();
        shape.bottomLeftCornerSize = model.getBottomLeftCornerSize();
        shape.topEdge = model.getTopEdge();
        shape.rightEdge = model.getRightEdge();
        shape.bottomEdge = model.getBottomEdge();
        shape.leftEdge = model.getLeftEdge();
        return shape;
    }
}
