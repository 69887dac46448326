/*
 * A message with two int fields that answers the generic message machinery through dynamicMethod.
 * The static block builds and registers the default instance, and newBuilder and the parser are
 * both derived from it.
 */
package app.media;

public final class Event extends MessageBase {

    private static final Event DEFAULT_INSTANCE;
    private int countState;
    private int networkKind;
    /**
     * This field is volatile so the double-checked creation in case 6 publishes a fully built
     * parser to other threads.
     */
    private static volatile Parser PARSER;

    @Override
    public final Object dynamicMethod(int i, MessageBase messageBase) {
        // Each kind maps to one result. 0 gives byte 1, 2 gives the field layout, 3 a fresh
        // instance, 4 a builder, 5 the default and 6 the shared parser.
        switch (FloatReader.methodKind(i)) {
            case 0:
                return (byte) 1;
            case 2:
                // The field names are listed in declaration order over the default instance.
                return new MessageLayout(Event.DEFAULT_INSTANCE, "", new Object[]{"countState", "networkKind"});
            case 3:
                return new Event();
            case 4:
                return new MessageBuilder(Event.DEFAULT_INSTANCE);
            case 5:
                return Event.DEFAULT_INSTANCE;
            case 6:
                // The parser is created once, lazily. The second null check inside the lock stops
                // two threads from both creating one.
                if (PARSER == null) {
                    synchronized (Event.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(Event.DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any other kind, such as 1, ends in a NullPointerException from throw null.
                throw null;
        }
    }

    static {
        Event event = new Event();
        DEFAULT_INSTANCE = event;
        MessageBase.registerDefaultInstance(Event.class, event);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final void setCountState(int countState) {
        this.countState = countState;
    }

    public final void setNetworkKind(int networkKind) {
        this.networkKind = networkKind;
    }
}
