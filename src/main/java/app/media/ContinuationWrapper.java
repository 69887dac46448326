/*
 * Adapts a CancellableContinuationImpl for use as a lock waiter of a CancellableJob. Context,
 * resume, completeResume and dispatch pass straight to the delegate. tryResume is the one place
 * with extra logic: it installs a CancelHandler with index 1 as the resume callback and clears the
 * job's owner slot once the delegate accepts the resume.
 */
package app.media;

import kotlin.Unit;

public final class ContinuationWrapper implements CancellableContinuation, Waiter {
    public final CancellableJob owner;
    public final CancellableContinuationImpl delegate;

    public ContinuationWrapper(CancellableJob owner, CancellableContinuationImpl delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final CoroutineParams getContext() {
        return this.delegate.context;
    }

    @Override
    public final void completeResume(Object value) {
        this.delegate.completeResume(value);
    }

    @Override
    public final void resume(Object value) {
        this.delegate.resume(value);
    }

    @Override
    public final ResumeToken tryResume(Object value, Invokable callback) {
        // The value must be Unit, or this cast throws.
        Unit result = (Unit) value;
        CancellableJob owner = this.owner;
        // The caller's callback is not passed on. If the delegate invokes this handler instead,
        // the owner slot is cleared and the lock is released.
        CancelHandler wrapper = new CancelHandler(owner, this, 1);
        ResumeToken token = this.delegate.tryResume(result, wrapper);
        // The resume was accepted, so the owner slot is cleared for the new holder.
        if (token != null) {
            CancellableJob.ownerUpdater.set(owner, null);
        }
        return token;
    }

    @Override
    public final void dispatch(final Segment segment, final int index) {
        this.delegate.dispatch(segment, index);
    }
}
