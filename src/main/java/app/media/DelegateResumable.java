package app.media;

/** The continuation that a dispatched resumption finally resumes. */
public interface DelegateResumable {
    CoroutineParams getContext();

    void resumeWith(Object result);
}
