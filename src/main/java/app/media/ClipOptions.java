package app.media;

/**
 * The part of a media item that is played, from startUs to endUs (Long.MIN_VALUE: to the end).
 */
public final class ClipOptions {
    public final long startUs;
    public final long endUs;

    public ClipOptions(ClipOptionsBuilder builder) {
        this.startUs = builder.startUs;
        this.endUs = builder.endUs;
    }

    public final ClipOptionsBuilder toBuilder() {
        ClipOptionsBuilder builder = new ClipOptionsBuilder();
        builder.startUs = this.startUs;
        builder.endUs = this.endUs;
        return builder;
    }
}
