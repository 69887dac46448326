package app.media;

/** Runs resumptions on its own threads when needsDispatch says so. */
public interface TaskDispatcher {
    boolean needsDispatch();

    void dispatch(CoroutineParams context, Runnable task);
}
