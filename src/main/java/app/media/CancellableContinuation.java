package app.media;

/** A continuation that can be resumed once, and only while it is not cancelled. */
public interface CancellableContinuation {
    CoroutineParams getContext();

    void completeResume(Object token);

    void resume(Object value);

    /** Claims the resumption; null when it is cancelled or already resumed. */
    ResumeToken tryResume(Object value, Invokable onCancellation);
}
