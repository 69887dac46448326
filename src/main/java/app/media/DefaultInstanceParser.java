package app.media;

/** The parser of a message class, made from its default instance. */
public final class DefaultInstanceParser implements Parser {
    public final MessageBase defaultInstance;

    public DefaultInstanceParser(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
