package app.media;

import kotlinx.coroutines.JobImpl;

/** A plain job that a scope is built around. */
public class JobContext extends JobImpl implements CoroutineParams {

    public JobContext() {
        super(null);
    }
}
