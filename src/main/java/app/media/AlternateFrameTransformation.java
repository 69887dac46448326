package app.media;

/**
 * A square frame with a white border.
 */
public final class AlternateFrameTransformation extends FrameShapeTransformation {
    public AlternateFrameTransformation() {
        super(0f, true);
    }
}
