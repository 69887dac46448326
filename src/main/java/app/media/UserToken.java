/*
 * Holds a token string and its expiry time as a long, with a bitField. dynamicMethod answers
 * request kinds around a default instance registered at class load: byte 1, the layout, a fresh
 * instance, a GenericBuilder, the default itself, or the lazily made parser.
 */
package app.media;

public final class UserToken extends MessageBase {

    private static final UserToken DEFAULT_INSTANCE;
    private int bitField;
    private long expiresAt;
    private static volatile Parser PARSER;
    private String token = "";

    @Override
    public final Object dynamicMethod(int i, MessageBase messageBase) {
        switch (FloatReader.methodKind(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(UserToken.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new UserToken();
            case 4:
                return new GenericBuilder(UserToken.DEFAULT_INSTANCE);
            case 5:
                return UserToken.DEFAULT_INSTANCE;
            case 6:
                if (PARSER == null) {
                    synchronized (UserToken.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(UserToken.DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any kind outside 0 and 2 to 6 ends here, and throw null raises a
                // NullPointerException.
                throw null;
        }
    }

    static {
        UserToken userToken = new UserToken();
        DEFAULT_INSTANCE = userToken;
        MessageBase.registerDefaultInstance(UserToken.class, userToken);
    }
}
