package app.media;

import java.util.concurrent.CancellationException;

/** Thrown into a job's waiters when the job is cancelled; job is the job that was cancelled. */
public final class JobCancelledException extends CancellationException {
    public final transient Object job;

    public JobCancelledException(String message, Throwable cause, Object job) {
        super(message);
        this.job = job;
        if (cause != null) {
            initCause(cause);
        }
    }
}
