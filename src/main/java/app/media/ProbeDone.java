package app.media;

import kotlin.coroutines.ContinuationInterceptor;

/**
 * How the direction of a text is found (the algorithm of a VideoMediaHelper direction heuristic);
 * KEY finds the dispatcher in a coroutine context.
 */
public interface ProbeDone {
    ContinuationInterceptor.Key KEY = ContinuationInterceptor.Key;
}
