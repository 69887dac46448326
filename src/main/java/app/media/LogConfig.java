/*
 * A message whose dynamicMethod answers the runtime's requests by kind: the field layout, a new
 * instance, a builder, the shared default, or a parser made lazily. Field values come from the
 * constructor or setCounters, and toBuilder copies them into a new builder.
 */
package app.media;

/** The config part of a LogEvent: the request counters, and a kind and id for the ads loggers. */
public final class LogConfig extends MessageBase {

    static final LogConfig DEFAULT_INSTANCE;
    private CounterReport counters;
    private byte kind;
    private int id;
    private static volatile Parser PARSER;

    public LogConfig() {
    }

    public LogConfig(byte kind, int id) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object dynamicMethod(int i, MessageBase messageBase) {
        // Kind 1 has no case, so it and any kind not listed reach the default.
        switch (FloatReader.methodKind(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(LogConfig.DEFAULT_INSTANCE, "", new Object[]{"counters", "kind", "id"});
            case 3:
                return new LogConfig();
            case 4:
                return new MessageBuilder(LogConfig.DEFAULT_INSTANCE);
            case 5:
                return LogConfig.DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking. The volatile read skips the lock once a parser exists,
                // and the second check inside the lock keeps two racing threads from each creating
                // one.
                if (PARSER == null) {
                    synchronized (LogConfig.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(LogConfig.DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // throw null raises a NullPointerException.
                throw null;
        }
    }

    static {
        // The default instance is registered when the class loads, so it exists before any
        // dynamicMethod call can ask for it.
        LogConfig message = new LogConfig();
        DEFAULT_INSTANCE = message;
        MessageBase.registerDefaultInstance(LogConfig.class, message);
    }

    public final MessageBuilder toBuilder() {
        MessageBuilder builder = (MessageBuilder) newBuilderForType();
        Builder.copyFields(this, builder.instance);
        return builder;
    }

    public final void setCounters(CounterReport counters) {
        this.counters = counters;
    }
}
