package app.media;

/**
 * Builder subclass that only forwards the given message to Builder.
 */
public final class EventBatchBuilder extends Builder {
    public EventBatchBuilder(MessageBase messageBase) {
        super(messageBase);
    }
}
