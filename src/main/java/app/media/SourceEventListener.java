package app.media;

/**
 * Is told about the loads of a media source.
 */
public interface SourceEventListener {
    void onEvent(OutputContext context, int trackId, long timeUs);
}
