package app.media;

/** The key under which a context holds its job. */
public final class JobKey implements KeyValue {
    public static final JobKey KEY = new JobKey();
}
