/*
 * Holds per-session counts of events and errors plus start and end times, with a bitField.
 * dynamicMethod answers request kinds around a default instance registered at class load; its
 * layout array carries FieldType.SESSION_STATS_VERIFIER among empty strings.
 */
package app.media;

public final class SessionStats extends MessageBase {

    private static final SessionStats DEFAULT_INSTANCE;
    private int bitField;
    private int eventCount;
    private int errorCount;
    private long endTime;
    private static volatile Parser PARSER;
    private long startTime;

    @Override
    public final Object dynamicMethod(int i, MessageBase messageBase) {
        switch (FloatReader.methodKind(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(SessionStats.DEFAULT_INSTANCE, "", new Object[]{"", "", FieldType.SESSION_STATS_VERIFIER, "", "", ""});
            case 3:
                // Case 3 makes a fresh instance with all fields at their Java defaults: zero
                // counts and zero times.
                return new SessionStats();
            case 4:
                return new GenericBuilder(SessionStats.DEFAULT_INSTANCE);
            case 5:
                return SessionStats.DEFAULT_INSTANCE;
            case 6:
                // The parser is made lazily under the class lock with a second null test, so
                // concurrent first calls share one.
                if (PARSER == null) {
                    synchronized (SessionStats.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(SessionStats.DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw null;
        }
    }

    static {
        SessionStats sessionStats = new SessionStats();
        DEFAULT_INSTANCE = sessionStats;
        MessageBase.registerDefaultInstance(SessionStats.class, sessionStats);
    }
}
