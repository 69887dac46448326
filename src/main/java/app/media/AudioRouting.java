package app.media;

/**
 * How audio output is routed; DEFAULT lets the platform choose.
 */
public final class AudioRouting {
    public static final AudioRouting DEFAULT = new AudioRouting(0);

    public final int mode;

    public AudioRouting(int mode) {
        this.mode = mode;
    }
}
