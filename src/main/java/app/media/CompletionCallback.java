package app.media;

/** Told once a job completes, with the cause of a failure or cancellation, else null. */
public interface CompletionCallback {
    void invoke(Throwable cause);
}
