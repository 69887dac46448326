/*
 * Passes 0 and false to the frame shape base; adds nothing.
 */
package app.media;

/**
 * A square frame.
 */
public final class FrameTransformation extends FrameShapeTransformation {
    public FrameTransformation() {
        super(0f, false);
    }
}
