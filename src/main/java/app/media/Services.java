package app.media;

/** The ads SDK's shared services: the wall clock and the error reporter. */
public final class Services {
    public static final Services current = new Services();
    public final java.time.Clock clock = java.time.Clock.systemUTC();
    public final ErrorReporter errorReporter = ErrorReporter.INSTANCE;
}
