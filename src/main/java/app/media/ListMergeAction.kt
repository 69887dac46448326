package app.media

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Second lookup of the consent setup: the user's consent status. The consent SDK is not served, so
 * the status stays unknown (0) and ConsentState is not marked initialized: ad requests stay
 * restricted.
 */
class ListMergeAction(private val target: ListMergeState, private val errorHost: EditorActivity) : suspend (CoroutineScope) -> Any? {
    constructor(target: ListMergeState, errorHost: EditorActivity, completion: Continuation<Unit>?) : this(target, errorHost)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return 0
    }
}
