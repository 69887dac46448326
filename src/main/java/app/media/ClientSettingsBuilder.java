package app.media;

/**
 * Builder type that case 4 and newBuilder of ClientSettings produce.
 */
public final class ClientSettingsBuilder extends Builder {
    public ClientSettingsBuilder(MessageBase messageBase) {
        super(messageBase);
    }
}
