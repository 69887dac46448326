/*
 * Lock-release callback. It is invoked with a Throwable that it ignores, and it then releases the
 * owning CancellableJob. With index 0 it only unlocks. With any other index it first clears the
 * job's owner slot through ownerUpdater and then unlocks. ContinuationWrapper creates it with
 * index 1.
 */
package app.media;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Unit;

public final class CancelHandler extends Lambda implements Invokable {

    public final CancellableJob owner;
    public final ContinuationWrapper wrapper;

    public CancelHandler(CancellableJob owner, ContinuationWrapper wrapper, int index) {
        // 1 is the Lambda arity: invoke takes exactly one argument.
        super(1);
        this.index = index;
        this.owner = owner;
        this.wrapper = wrapper;
    }
    public final int index;
    @Override
    public final Object invoke(Object throwable) {
        switch (this.index) {
            case 0:
            {
                final Throwable obj = (Throwable) throwable;

                this.wrapper.getClass();
                this.owner.unlock(null);
                return Unit.INSTANCE;
            }
            default:
            {
                final Throwable obj = (Throwable) throwable;
                AtomicReferenceFieldUpdater updater = CancellableJob.ownerUpdater;

                // getClass() is called only so that a null wrapper throws here, before the lock is
                // touched.
                this.wrapper.getClass();
                final CancellableJob job = this.owner;
                // Drop the owner before releasing so a cancelled waiter never holds the lock.
                updater.set(job, null);
                job.unlock(null);
                return Unit.INSTANCE;
            }
        }
    }
}
