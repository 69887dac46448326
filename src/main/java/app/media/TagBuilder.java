package app.media;

/**
 * Builder type produced for Tag by case 4 and newBuilder.
 */
public final class TagBuilder extends Builder {
    public TagBuilder(MessageBase messageBase) {
        super(messageBase);
    }
}
