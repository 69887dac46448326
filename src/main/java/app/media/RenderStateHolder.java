package app.media;

/**
 * Presentation state of the editor preview (GlPreview.renderState), written on the main thread
 * and read by the GL renderer: the background kind/colour around the frame, the background image
 * (null until its bitmap is ready), the aspect of the shown clip and whether it is stretched to a
 * project aspect it does not fit.
 */
public final class RenderStateHolder {
    public volatile ColorPair colorPair;
    public volatile FrameBackground background;
    public volatile float aspect = 1f;
    public volatile boolean stretched;
}
