package app.media;

/** The builder of a lite message; every message class here hands out this one. */
public class MessageBuilder extends Builder {
    public MessageBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
