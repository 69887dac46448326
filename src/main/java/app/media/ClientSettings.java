/*
 * Holds a mode byte and two ByteData values, with bitField bits recording which setters have run.
 * dynamicMethod serves the framework's request kinds around a default instance registered at class
 * load; here case 0 returns the stored mode and case 1 rewrites it.
 */
package app.media;

public final class ClientSettings extends MessageBase {

    private static final ClientSettings DEFAULT_INSTANCE;
    private int bitField;
    private byte mode = 2;
    private ByteData primary = ByteData.EMPTY;
    /**
     * Field initializers run in declaration order, so secondary starts as the same reference
     * primary holds, ByteData.EMPTY.
     */
    private ByteData secondary = primary;
    private static volatile Parser PARSER;

    @Override
    public final Object dynamicMethod(int i, MessageBase messageBase) {
        switch (FloatReader.methodKind(i)) {
            case 0:
                return mode;
            case 1:
                // A null argument stores 0 and any non-null message stores 1.
                mode = messageBase == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new MessageLayout(ClientSettings.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ClientSettings();
            case 4:
                return new ClientSettingsBuilder(ClientSettings.DEFAULT_INSTANCE);
            case 5:
                return ClientSettings.DEFAULT_INSTANCE;
            case 6:
                if (PARSER == null) {
                    synchronized (ClientSettings.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(ClientSettings.DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw null;
        }
    }

    static {
        ClientSettings clientSettings = new ClientSettings();
        DEFAULT_INSTANCE = clientSettings;
        MessageBase.registerDefaultInstance(ClientSettings.class, clientSettings);
    }

    public static ClientSettingsBuilder newBuilder() {
        // The cast is to ClientSettingsBuilder, the type case 4 constructs.
        return (ClientSettingsBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final void setPrimary(ByteArrayData primary) {
        // Bit 1 marks primary; setSecondary uses bit 2, so after both calls bitField is 3.
        bitField |= 1;
        this.primary = primary;
    }

    public final void setSecondary(ByteData secondary) {
        bitField |= 2;
        this.secondary = secondary;
    }
}
