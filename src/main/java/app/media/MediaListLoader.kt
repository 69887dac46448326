/*
 * Starts a ThumbnailExtractor through TaskRunner2.async with the three string lists and a fresh
 * result list, and suspends until it finishes. Afterwards the result list goes to the
 * ActionDispatcher, but only when it holds at least one entry. The completion-taking constructor
 * builds the same object.
 */
package app.media

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class MediaListLoader(
    private val loader: ActionDispatcher,
    private val sources: ArrayList<String>,
    private val context: Context,
    private val images: ArrayList<String>,
    private val videos: ArrayList<String>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is accepted but not stored; this builds exactly what the primary
     * constructor builds.
     */
    constructor(loader: ActionDispatcher, sources: ArrayList<String>, context: Context, images: ArrayList<String>, videos: ArrayList<String>, completion: Continuation<Unit>?) : this(loader, sources, context, images, videos)

    override suspend fun invoke(scope: CoroutineScope) { load(scope) }

    suspend fun load(scope: CoroutineScope) {
        val list = ArrayList<String>()
        val q = StickerConstants.defaultSpec
        TaskRunner2.async<Any?>(scope, q, ThumbnailExtractor(sources, context, images, videos, list, null), 2).await()
        
        // An empty list means the dispatcher is never invoked.
        if (list.size > 0) {
            loader.invoke(list)
        }
    }
}
