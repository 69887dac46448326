package app.media;

/**
 * A square frame with rounded corners and a white border.
 */
public final class FractionCropTransformation extends FrameShapeTransformation {
    public FractionCropTransformation(float fraction) {
        super(fraction, true);
    }
}
