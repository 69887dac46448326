package app.media;

/**
 * A resumption of delegate that dispatcher runs later: pendingState is the state to resume with,
 * resumeMode how, and contextElement the element installed while it runs.
 */
public abstract class DispatchedResumption implements Runnable {
    public final TaskDispatcher dispatcher;
    public final DelegateResumable delegate;
    public Object pendingState;
    public int resumeMode;
    public Object contextElement;

    public DispatchedResumption(TaskDispatcher dispatcher, DelegateResumable delegate) {
        this.dispatcher = dispatcher;
        this.delegate = delegate;
    }

    public abstract void cancelCompletedResult(Object state, Throwable cause);

    public abstract void handleFatalException(Throwable exception, Throwable finallyException);

    public void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
