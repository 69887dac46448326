package app.media;

/**
 * Takes the samples of a stream with their times. Each consumer overrides the form it reads.
 */
public interface SampleConsumer {
    default void fillSamples(long timeUs, BufferReader data) {
    }

    default void onSample(long timeUs, ParsableBytes sample) {
    }
}
