package app.media;

/**
 * Builder subclass whose constructor only hands the message to Builder.
 */
public final class MetricSampleBuilder extends Builder {
    public MetricSampleBuilder(MessageBase messageBase) {
        super(messageBase);
    }
}
