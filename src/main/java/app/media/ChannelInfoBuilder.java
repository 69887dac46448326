package app.media;

/**
 * Builder subclass that just passes the given message to Builder's constructor.
 */
public final class ChannelInfoBuilder extends Builder {
    public ChannelInfoBuilder(MessageBase messageBase) {
        super(messageBase);
    }
}
