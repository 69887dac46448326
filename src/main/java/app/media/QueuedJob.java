package app.media;

/**
 * A consent information request, run on the registry's background executor. The User Messaging
 * Platform service is not served, so the request fails and failureHandler is told so.
 */
public final class QueuedJob implements Runnable {
    public final ServiceRegistry registry;
    public final EditorActivity activity;
    public final RetryPolicy retryPolicy;
    public final RetryCallback retryCallback;
    public final FailureHandler failureHandler;
    public final int kind;

    public QueuedJob(ServiceRegistry registry, EditorActivity activity, RetryPolicy retryPolicy, RetryCallback retryCallback, FailureHandler failureHandler, int kind) {
        this.registry = registry;
        this.activity = activity;
        this.retryPolicy = retryPolicy;
        this.retryCallback = retryCallback;
        this.failureHandler = failureHandler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.failureHandler.onConsentInfoUpdateFailure(new ConsentError("The consent service is not available.", 2));
    }
}
