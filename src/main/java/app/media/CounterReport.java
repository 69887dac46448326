/*
 * A generated-style message with three int fields. The message runtime reaches its parts through
 * dynamicMethod, and the static block creates and registers the shared default instance when the
 * class loads. New values start from that instance's builder.
 */
package app.media;

public final class CounterReport extends MessageBase {

    private static final CounterReport DEFAULT_INSTANCE;
    private int firstCount;
    private int secondCount;
    private int mode;
    private static volatile Parser PARSER;

    /**
     * FloatReader.methodKind maps the request to a case: 0 returns the byte 1, 2 the layout naming
     * the three fields in order, 3 a new empty message, 4 a builder, 5 the default instance, and 6
     * the shared parser.
     */
    @Override
    public final Object dynamicMethod(int i, MessageBase messageBase) {
        switch (FloatReader.methodKind(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(CounterReport.DEFAULT_INSTANCE, "", new Object[]{"firstCount", "secondCount", "mode"});
            case 3:
                return new CounterReport();
            case 4:
                return new MessageBuilder(CounterReport.DEFAULT_INSTANCE);
            case 5:
                return CounterReport.DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field builds exactly one parser, even
                // when several threads ask for it first at the same time.
                if (PARSER == null) {
                    synchronized (CounterReport.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(CounterReport.DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any other kind throws a NullPointerException, because throw null raises one.
                throw null;
        }
    }

    static {
        // Assigned and registered before any newBuilder call can run, since the static initializer
        // finishes first.
        CounterReport counterReport = new CounterReport();
        DEFAULT_INSTANCE = counterReport;
        MessageBase.registerDefaultInstance(CounterReport.class, counterReport);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    /**
     * The setters assign fields directly, with no range checks.
     */
    public final void setFirstCount(int firstCount) {
        this.firstCount = firstCount;
    }

    public final void setSecondCount(int secondCount) {
        this.secondCount = secondCount;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }
}
