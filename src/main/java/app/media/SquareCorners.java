package app.media;

/**
 * A square frame with square corners and no border.
 */
public final class SquareCorners extends FrameShapeTransformation {
    public SquareCorners() {
        super(0f, false);
    }
}
