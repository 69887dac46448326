package app.media;

/**
 * Marks the text that one matched spec covers.
 */
public final class SpanWrapper {
    public final SpanSpec spec;

    public SpanWrapper(SpanSpec spec) {
        this.spec = spec;
    }
}
