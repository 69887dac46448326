package app.media;

import kotlinx.coroutines.JobImpl;

/** A plain job, the one a scope gets when its context has none. */
public class DefaultSource extends JobImpl implements CoroutineParams {

    public DefaultSource() {
        super(null);
    }
}
