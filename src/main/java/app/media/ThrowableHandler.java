package app.media;

/** The owner named by a completion handler's function reference. */
public interface ThrowableHandler {
    void invoke(Throwable cause);
}
