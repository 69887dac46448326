/*
 * Holds session totals: a session count, a page count, and total and last durations, with a
 * bitField. dynamicMethod maps request kinds from FloatReader.methodKind to results built around a
 * default instance registered at class load; its layout array carries
 * FieldType.SESSION_METRICS_VERIFIER among empty strings.
 */
package app.media;

public final class SessionMetrics extends MessageBase {

    private static final SessionMetrics DEFAULT_INSTANCE;
    private int bitField;
    private long lastDuration;
    private int pageCount;
    private static volatile Parser PARSER;
    private int sessionCount;
    private long totalDuration;

    @Override
    public final Object dynamicMethod(int i, MessageBase messageBase) {
        switch (FloatReader.methodKind(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(SessionMetrics.DEFAULT_INSTANCE, "", new Object[]{"", "", FieldType.SESSION_METRICS_VERIFIER, "", "", ""});
            case 3:
                return new SessionMetrics();
            case 4:
                // Builder requests get a GenericBuilder seeded with the default instance, not a
                // class-specific builder.
                return new GenericBuilder(SessionMetrics.DEFAULT_INSTANCE);
            case 5:
                return SessionMetrics.DEFAULT_INSTANCE;
            case 6:
                if (PARSER == null) {
                    synchronized (SessionMetrics.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(SessionMetrics.DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw null;
        }
    }

    static {
        // Assigning DEFAULT_INSTANCE before registering means the final field is set by the time
        // any case reads it.
        SessionMetrics sessionMetrics = new SessionMetrics();
        DEFAULT_INSTANCE = sessionMetrics;
        MessageBase.registerDefaultInstance(SessionMetrics.class, sessionMetrics);
    }
}
