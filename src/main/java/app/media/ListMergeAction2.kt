package app.media

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** First lookup of the consent setup: starts the ads SDK and answers whether it is initialized. */
class ListMergeAction2(private val target: ListMergeState, private val errorHost: EditorActivity) : suspend (CoroutineScope) -> Any? {
    constructor(target: ListMergeState, errorHost: EditorActivity, completion: Continuation<Unit>?) : this(target, errorHost)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        IteratorUtil.initializeAds(errorHost)
        return IteratorUtil.adsInitialized
    }
}
