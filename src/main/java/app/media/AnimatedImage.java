package app.media;

/**
 * An animated image drawable; its state's decoder holds the encoded source bytes.
 */
public abstract class AnimatedImage extends FrameDrawable {
    public AnimatedImage(Object loader) {
        super(loader);
    }
}
