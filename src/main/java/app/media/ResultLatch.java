package app.media;

import androidx.media3.common.util.ConditionVariable;

public final class ResultLatch extends ConditionVariable {

    /** Waits until opened; an interrupt does not end the wait (it is kept for the caller). */
    @Override
    public void block() {
        blockUninterruptible();
    }
}
