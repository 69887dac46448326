package app.media;

import kotlin.coroutines.Continuation;

/** A flow collection; collect resumes from the state kept in the frame it is given. */
public interface CollectTask {
    Object collect(Object collector, Continuation continuation);
}
