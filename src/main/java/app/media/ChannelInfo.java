/*
 * Holds a channel's id, name, creation time and a nested ColorValue config, with a bitField
 * alongside. dynamicMethod turns each request kind from FloatReader.methodKind into a result built
 * around one default instance, which the static block creates and registers when the class loads.
 */
package app.media;

public final class ChannelInfo extends MessageBase {

    private static final ChannelInfo DEFAULT_INSTANCE;
    private int bitField;
    private ColorValue channelConfig;
    private String channelId = "";
    private String channelName = "";
    private long createdAt;
    private static volatile Parser PARSER;

    @Override
    public final Object dynamicMethod(int i, MessageBase messageBase) {
        // Case 0 returns the constant byte 1 whatever the fields hold; kinds with no case, such as
        // 1, reach the default and throw NullPointerException.
        switch (FloatReader.methodKind(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(ChannelInfo.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ChannelInfo();
            case 4:
                return new GenericBuilder(ChannelInfo.DEFAULT_INSTANCE);
            case 5:
                return ChannelInfo.DEFAULT_INSTANCE;
            case 6:
                if (PARSER == null) {
                    synchronized (ChannelInfo.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(ChannelInfo.DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw null;
        }
    }

    static {
        ChannelInfo channelInfo = new ChannelInfo();
        DEFAULT_INSTANCE = channelInfo;
        MessageBase.registerDefaultInstance(ChannelInfo.class, channelInfo);
    }
}
