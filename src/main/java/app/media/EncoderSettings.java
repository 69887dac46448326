package app.media;

public final class EncoderSettings {

    /** Frames allowed in flight in the encoder: more on devices with more cores, 2 to 4. */
    public static final int maxPendingFrames() {
        return Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() / 2, 4));
    }
}
