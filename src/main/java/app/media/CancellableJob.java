package app.media;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A job that can be cancelled and that waiters lock; owner is the holder of the lock, changed
 * through ownerUpdater.
 */
public abstract class CancellableJob implements JobState {
    public static final AtomicReferenceFieldUpdater ownerUpdater = AtomicReferenceFieldUpdater.newUpdater(CancellableJob.class, Object.class, "owner");
    public volatile Object owner;

    public abstract CancellationException getCancellationException();

    public abstract CompletionRegistration invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Object handler);

    public abstract void cancelWith(Throwable cause);

    public abstract void unlock(Object owner);

    public abstract String cancellationMessage();
}
