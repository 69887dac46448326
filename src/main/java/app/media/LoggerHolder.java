package app.media;

/** Splits long log messages into lines; queue is the splitting strategy it hands itself to. */
public final class LoggerHolder {
    public final int kind;
    public final Object queue;

    public LoggerHolder(int kind, Object queue) {
        this.kind = kind;
        this.queue = queue;
    }
}
