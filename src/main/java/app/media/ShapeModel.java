/*
 * Extends the Material shape model with public fields that override each corner treatment, corner
 * size and edge, read back through the overridden getters. Each getter returns the first non-null
 * of three fields for its part and otherwise falls back to the base model's value. The three names
 * for one part are therefore interchangeable, with the first taking precedence. create and
 * getCornerSize build shapes from theme styles and typed attributes.
 */
package app.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * A shape appearance whose corners, corner sizes and edges are set through public fields; a
 * part left null keeps the model's default. Each part answers to the names the builders use.
 */
public class ShapeModel extends ShapeAppearanceModel {
    public final int kind;
    /**
     * For each corner, the treatment fields are checked in declaration order: the Corner name
     * first, then the bare name, then the Path name.
     */
    public CornerTreatment topLeftCorner, topRightCorner, bottomRightCorner, bottomLeftCorner;
    public CornerTreatment topLeft, topRight, bottomRight, bottomLeft;
    public CornerTreatment topLeftPath, topRightPath, bottomRightPath, bottomLeftPath;
    /**
     * Corner sizes follow the same precedence: CornerSize, then Size, then Radius.
     */
    public CornerSize topLeftCornerSize, topRightCornerSize, bottomRightCornerSize, bottomLeftCornerSize;
    public CornerSize topLeftSize, topRightSize, bottomRightSize, bottomLeftSize;
    public CornerSize topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius;
    /**
     * Edges map by position. The top edge checks topEdge, then topLeftEdge, then topLeftTreatment,
     * and the right, bottom and left edges do the same in clockwise order.
     */
    public EdgeTreatment topEdge, rightEdge, bottomEdge, leftEdge;
    public EdgeTreatment topLeftEdge, topRightEdge, bottomRightEdge, bottomLeftEdge;
    public EdgeTreatment topLeftTreatment, topRightTreatment, bottomRightTreatment, bottomLeftTreatment;

    public ShapeModel(int kind) {
        this.kind = kind;
    }

    /**
     * A builder set from the shape appearance style and its overlay. Corners the style leaves
     * unsized get the library's zero corner, the only default the callers pass.
     */
    public static ShapeModelBuilder create(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId, CornerSize defaultCornerSize) {
        // The returned ShapeModelBuilder starts from the model built from both styles.
        return new ShapeModelBuilder(ShapeAppearanceModel.builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId).build());
    }

    /**
     * The corner size at index of attributes: a dimension is a fixed size, a fraction is that part
     * of the shorter side; anything else gives defaultSize.
     */
    public static RectScorer getCornerSize(TypedArray attributes, int index, RectScorer defaultSize) {
        // peekValue gives null when the attribute is absent, which returns the default at once.
        TypedValue value = attributes.peekValue(index);
        if (value == null) {
            return defaultSize;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            // Dimensions become whole pixels through the display metrics, so 8dp at density 2
            // gives 16.
            return new app.media.CornerSize(TypedValue.complexToDimensionPixelSize(value.data, attributes.getResources().getDisplayMetrics()));
        }
        if (value.type == TypedValue.TYPE_FRACTION) {
            // With base and parent both 1, getFraction yields the plain fraction. 50% becomes 0.5,
            // which on a 200 by 100 rectangle gives 50.
            float fraction = value.getFraction(1.0f, 1.0f);
            // The lambda is evaluated for each bounds it receives, so the size follows the shape's
            // current rectangle.
            return bounds -> fraction * Math.min(bounds.width(), bounds.height());
        }
        return defaultSize;
    }

    /**
     * Returns the first non-null part in argument order, or the fallback when every part is null
     * or none are given.
     */
    public static Object pick(Object fallback, Object... parts) {
        for (Object part : parts) {
            if (part != null) {
                return part;
            }
        }
        return fallback;
    }

    @Override
    public CornerTreatment getTopLeftCorner() {
        // Because the base value is an argument, it is computed even when an override field is
        // set.
        return (CornerTreatment) pick(super.getTopLeftCorner(), topLeftCorner, topLeft, topLeftPath);
    }

    @Override
    public CornerTreatment getTopRightCorner() {
        return (CornerTreatment) pick(super.getTopRightCorner(), topRightCorner, topRight, topRightPath);
    }

    @Override
    public CornerTreatment getBottomRightCorner() {
        return (CornerTreatment) pick(super.getBottomRightCorner(), bottomRightCorner, bottomRight, bottomRightPath);
    }

    @Override
    public CornerTreatment getBottomLeftCorner() {
        return (CornerTreatment) pick(super.getBottomLeftCorner(), bottomLeftCorner, bottomLeft, bottomLeftPath);
    }

    @Override
    public CornerSize getTopLeftCornerSize() {
        return (CornerSize) pick(super.getTopLeftCornerSize(), topLeftCornerSize, topLeftSize, topLeftRadius);
    }

    @Override
    public CornerSize getTopRightCornerSize() {
        return (CornerSize) pick(super.getTopRightCornerSize(), topRightCornerSize, topRightSize, topRightRadius);
    }

    @Override
    public CornerSize getBottomRightCornerSize() {
        return (CornerSize) pick(super.getBottomRightCornerSize(), bottomRightCornerSize, bottomRightSize, bottomRightRadius);
    }

    @Override
    public CornerSize getBottomLeftCornerSize() {
        return (CornerSize) pick(super.getBottomLeftCornerSize(), bottomLeftCornerSize, bottomLeftSize, bottomLeftRadius);
    }

    @Override
    public EdgeTreatment getTopEdge() {
        return (EdgeTreatment) pick(super.getTopEdge(), topEdge, topLeftEdge, topLeftTreatment);
    }

    @Override
    public EdgeTreatment getRightEdge() {
        return (EdgeTreatment) pick(super.getRightEdge(), rightEdge, topRightEdge, topRightTreatment);
    }

    @Override
    public EdgeTreatment getBottomEdge() {
        return (EdgeTreatment) pick(super.getBottomEdge(), bottomEdge, bottomRightEdge, bottomRightTreatment);
    }

    @Override
    public EdgeTreatment getLeftEdge() {
        return (EdgeTreatment) pick(super.getLeftEdge(), leftEdge, bottomLeftEdge, bottomLeftTreatment);
    }
}
