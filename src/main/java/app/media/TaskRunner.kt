/*
 * A suspend block that ignores its scope and calls ParcelUtil.sleep with the taskId given at
 * construction.
 */
package app.media

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TaskRunner(private val taskId: Int) : suspend (CoroutineScope) -> Unit {
    constructor(taskId: Int, completion: Continuation<Unit>?) : this(taskId)

    override suspend fun invoke(scope: CoroutineScope) { run() }

    public suspend fun run() {
        ParcelUtil.sleep(taskId)
    }
}
