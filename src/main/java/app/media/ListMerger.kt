/*
 * Runs two list-merge actions concurrently in the given scope and stores both results on target.
 * firstResult and pendingValue are assigned only after their awaits return, and started is set
 * last, so it is only true once both values are in place. If the second await throws, firstResult
 * is already set but started is not.
 */
package app.media

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ListMerger(private val target: ListMergeState, private val errorHost: EditorActivity) : suspend (CoroutineScope) -> Unit {
    constructor(target: ListMergeState, errorHost: EditorActivity, completion: Continuation<Unit>?) : this(target, errorHost)

    override suspend fun invoke(scope: CoroutineScope) { merge(scope) }

    public suspend fun merge(scope: CoroutineScope) {
        // Both tasks are started before either result is awaited.
        val firstTask = TaskRunner2.async<Any?>(
            scope,
            context = CoroutineParams.defaultStyle,
            task = ListMergeAction2(target, errorHost, null),
            mod = 2
        )
        val secondTask = TaskRunner2.async<Any?>(
            scope,
            context = CoroutineParams.defaultStyle,
            task = ListMergeAction(target, errorHost, null),
            mod = 2
        )
        target.apply {
            firstResult = firstTask.await()
            pendingValue = secondTask.await()
            started = true
        }
    }
}
