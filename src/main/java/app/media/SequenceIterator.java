/*
 * Turns a suspending building block into a pull iterator. hasNext resumes the block's stored
 * continuation until yield or yieldAll leaves something ready or the block completes. yield parks
 * one value and yieldAll parks a non-empty iterator, each saving the continuation to resume next.
 * resumeWith is reached when the block finishes and marks the end. nextStep must hold the block's
 * start before the first hasNext.
 */
package app.media;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Iterates what a building block yields; nextStep resumes the block until it yields again. State
 * 0: nothing ready, 1: an iterator of values is ready, 2: one value is ready, 3: done.
 */
public final class SequenceIterator extends SequenceBuilder implements Iterator, Continuation<Unit> {
    public int state;
    public Object nextValue;
    public Iterator nextIterator;
    public Continuation nextStep;

    @Override
    public final boolean hasNext() {
        while (true) {
            switch (this.state) {
                case 0:
                    break;
                case 1:
                    if (this.nextIterator.hasNext()) {
                        this.state = 2;
                        return true;
                    }
                    // An exhausted inner iterator is dropped, and the block is resumed for more.
                    this.nextIterator = null;
                    break;
                case 2:
                    return true;
                case 3:
                    return false;
                default:
                    throw new IllegalStateException("Unexpected state of the iterator: " + this.state);
            }
            // State 5 marks the block as running, so a hasNext call made from inside the block
            // reaches the default case and throws.
            this.state = 5;
            Continuation step = this.nextStep;
            // nextStep is cleared before resuming, so the block's next suspension must supply a
            // fresh continuation.
            this.nextStep = null;
            step.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // After yieldAll, values come from the parked iterator, and state goes back to 1 so
        // hasNext checks that iterator again.
        if (this.nextIterator != null) {
            this.state = 1;
            return this.nextIterator.next();
        }
        this.state = 0;
        Object value = this.nextValue;
        this.nextValue = null;
        return value;
    }

    @Override
    public final Object yield(Object value, Continuation continuation) {
        this.nextValue = value;
        this.state = 2;
        this.nextStep = continuation;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public final Object yieldAll(Iterator iterator, Continuation continuation) {
        // An empty iterator does not suspend: Unit is returned and the block continues at once.
        if (!iterator.hasNext()) {
            return Unit.INSTANCE;
        }
        this.nextIterator = iterator;
        this.state = 1;
        this.nextStep = continuation;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public final void resumeWith(Object result) {
        // A failed result is rethrown here, so an exception in the block surfaces from the hasNext
        // call that resumed it.
        ResultKt.throwOnFailure(result);
        this.state = 3;
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
