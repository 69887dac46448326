/*
 * Holds connection settings as two nested RetryPolicy messages, inbound and outbound, plus a retry
 * count and a bitField. dynamicMethod answers request kinds around a default instance registered
 * at class load, and its layout array carries FieldType.RETRY_POLICY_VERIFIER among empty strings.
 */
package app.media;

public final class ConnectionConfig extends MessageBase {

    private static final ConnectionConfig DEFAULT_INSTANCE;
    private int bitField;
    private RetryPolicy inbound;
    private RetryPolicy outbound;
    private static volatile Parser PARSER;
    private int retryCount;

    @Override
    public final Object dynamicMethod(int i, MessageBase messageBase) {
        switch (FloatReader.methodKind(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(ConnectionConfig.DEFAULT_INSTANCE, "", new Object[]{"", "", FieldType.RETRY_POLICY_VERIFIER, "", ""});
            case 3:
                return new ConnectionConfig();
            case 4:
                return new GenericBuilder(ConnectionConfig.DEFAULT_INSTANCE);
            case 5:
                return ConnectionConfig.DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the outer test skips the lock once the parser exists,
                // the inner test stops two threads that both saw null from each building one, and
                // volatile publishes the finished parser.
                if (PARSER == null) {
                    synchronized (ConnectionConfig.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(ConnectionConfig.DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw null;
        }
    }

    static {
        ConnectionConfig connectionConfig = new ConnectionConfig();
        DEFAULT_INSTANCE = connectionConfig;
        MessageBase.registerDefaultInstance(ConnectionConfig.class, connectionConfig);
    }
}
