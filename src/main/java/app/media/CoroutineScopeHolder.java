package app.media;

import kotlinx.coroutines.JobImpl;

/** A supervisor job: a failing child does not cancel it or its other children. */
public class CoroutineScopeHolder extends JobImpl implements CoroutineParams {

    public CoroutineScopeHolder() {
        super(null);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
