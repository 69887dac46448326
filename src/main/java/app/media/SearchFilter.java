/*
 * A coroutine block: each invoke hands the launching scope, the fragment and the continuation to
 * searchFilter and returns what it returns.
 */
package app.media;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The search job of the extract-audio panel: runs searchFilter on the launching scope.
 */
public final class SearchFilter implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final ExtractAudioFragment fragment;

    /**
     * completion is not kept; invoke uses the continuation it is given.
     */
    public SearchFilter(ExtractAudioFragment fragment, Continuation<?> completion) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return SearchFilterKt.searchFilter(scope, this.fragment, continuation);
    }
}
