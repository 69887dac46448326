package app.media;

/**
 * A square frame with corners rounded by fraction of its side.
 */
public final class FractionTransformation extends FrameShapeTransformation {
    public FractionTransformation(float fraction) {
        super(fraction, false);
    }
}
