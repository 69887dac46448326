package app.media;

/**
 * Takes one section of a stream's payload.
 */
public interface Consumer {
    void consume(ParsableBytes data);
}
