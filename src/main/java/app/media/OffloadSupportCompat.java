package app.media;

/**
 * The offload support a builder holds, as the audio sink's compat layer reads it.
 */
public final class OffloadSupportCompat {
    public final boolean formatSupported;
    public final boolean gaplessSupported;
    public final boolean spatialSupported;

    public OffloadSupportCompat(OffloadSupportBuilder builder) {
        this.formatSupported = builder.formatSupported;
        this.gaplessSupported = builder.gaplessSupported;
        this.spatialSupported = builder.spatialSupported;
    }
}
