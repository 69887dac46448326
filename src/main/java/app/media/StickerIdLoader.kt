/*
 * Runs MaxStickerCountCoroutine with argument 2 through TaskRunner2.async and waits for its
 * nullable Int. It assigns the result to activity.selectedIndex, so a null result overwrites the
 * field with null instead of keeping the old value.
 */
package app.media

import com.talribex.videoeditor.activity.StoryStickerActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StickerIdLoader(private val activity: StoryStickerActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: StoryStickerActivity, completion: Continuation<Unit>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) { load(scope) }

    public suspend fun load(scope: CoroutineScope) {
        val id = TaskRunner2.async<Int?>(
            scope,
            context = CoroutineParams.defaultStyle,
            task = MaxStickerCountCoroutine(2, null),
            mod = 2
        ).await()
        activity.selectedIndex = id
    }
}
