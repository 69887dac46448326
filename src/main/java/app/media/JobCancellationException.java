/*
 * A cancellation exception that records the coroutine Job it belongs to. Two instances are equal
 * when their message, job and cause match, and hashCode mixes those same three values. No stack
 * trace is kept.
 */
package app.media;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public final class JobCancellationException extends CancellationException {
    /**
     * transient keeps the job out of Java serialization.
     */
    public final transient Job job;

    public JobCancellationException(String message, Throwable th, Job job) {
        super(message);
        this.job = job;
        // The cause is attached only when one is given.
        if (th != null) initCause(th);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof JobCancellationException) {
                JobCancellationException other = (JobCancellationException) obj;
                return CodecUtils.areEqual(other.getMessage(), getMessage()) && CodecUtils.areEqual(other.job, this.job) && CodecUtils.areEqual(other.getCause(), getCause());
            }
            return false;
        }
        return true;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Throwable's constructor calls this method, so every instance ends up with an empty stack
        // trace.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final int hashCode() {
        // For example, a job hash of 1, a message hash of 2 and no cause give (1 + 62) * 31 =
        // 1953.
        int hashCode = (this.job.hashCode() + (getMessage().hashCode() * 31)) * 31;
        Throwable cause = getCause();
        return hashCode + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + this.job;
    }
}
