package app.media;

/**
 * The name a task queue's log lines start with.
 */
public final class LogTag {
    public final String tag;

    public LogTag(String tag) {
        this.tag = tag;
    }
}
