/*
 * Immutable set of three audio flags (gapless, spatial, passthrough) plus an encoding value,
 * copied once from an AudioSettings2Builder.
 */
package app.media;

public final class AudioSettings2 {
    public final boolean gaplessEnabled;
    public final boolean spatialEnabled;
    public final boolean passthroughEnabled;
    public final int encoding;

    static {
        new AudioSettings2Builder().build();
    }

    public AudioSettings2(AudioSettings2Builder builder) {
        this.gaplessEnabled = builder.gaplessEnabled;
        this.spatialEnabled = builder.spatialEnabled;
        this.passthroughEnabled = builder.passthroughEnabled;
        this.encoding = builder.encoding;
    }
}
