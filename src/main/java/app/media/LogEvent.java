/*
 * A message holding a report and a config, served to the runtime through dynamicMethod in the same
 * way as LogConfig. getConfig falls back to LogConfig's shared default.
 */
package app.media;

/** The telemetry event of the ads logger: the offline signal report and the logger's config. */
public final class LogEvent extends MessageBase {

    private static final LogEvent DEFAULT_INSTANCE;
    private Report report;
    private LogConfig config;
    private static volatile Parser PARSER;

    @Override
    public final Object dynamicMethod(int i, MessageBase messageBase) {
        switch (FloatReader.methodKind(i)) {
            case 0:
                // Kind 1 and any kind above 6 have no case and end in the throw.
                return (byte) 1;
            case 2:
                return new MessageLayout(LogEvent.DEFAULT_INSTANCE, "", new Object[]{"report", "config"});
            case 3:
                return new LogEvent();
            case 4:
                return new MessageBuilder(LogEvent.DEFAULT_INSTANCE);
            case 5:
                return LogEvent.DEFAULT_INSTANCE;
            case 6:
                // The parser is built at most once even with concurrent calls; volatile makes the
                // finished parser visible to other threads.
                if (PARSER == null) {
                    synchronized (LogEvent.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(LogEvent.DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw null;
        }
    }

    static {
        LogEvent message = new LogEvent();
        DEFAULT_INSTANCE = message;
        // Registered at class load, before any request can ask for the default.
        MessageBase.registerDefaultInstance(LogEvent.class, message);
    }

    public final void setReport(Report report) {
        this.report = report;
    }

    public final LogConfig getConfig() {
        // An unset config reads as the empty default instead of null; setConfig(null) brings back
        // that behaviour.
        return this.config != null ? this.config : LogConfig.DEFAULT_INSTANCE;
    }

    public final void setConfig(LogConfig config) {
        this.config = config;
    }
}
