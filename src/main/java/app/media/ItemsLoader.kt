/*
 * Builds the audio list on a background dispatcher and appends it to the fragment's listItems. It
 * then copies the items into the adapter, refreshes the adapter and, after a 300 ms pause, hides
 * the progress view.
 */
package app.media

import android.content.Context
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** The coroutine body that ExtractAudioFragment starts: runs loadItems for the panel. */
class ItemsLoader(completion: Continuation<Unit>?, private val viewModel: ExtractAudioFragment, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadItems(scope, viewModel, context)
}

suspend fun loadItems(scope: CoroutineScope, viewModel: ExtractAudioFragment, context: Context) {
    // The await resumes in the caller's context, so the adapter updates below run there and not on
    // Dispatchers.Default.
    viewModel.listItems.addAll(scope.async(Dispatchers.Default) {
        loadAudioList(viewModel, context)
    }.await() as ArrayList<AudioItem2>)
    (viewModel.adapter.items as ArrayList<Any?>).addAll(viewModel.listItems)
    viewModel.adapter.notifyDataSetChanged()
    delay(300)
    // progressView must be set by now or this throws.
    viewModel.progressView!!.visibility = View.GONE
}

fun loadAudioList(viewModel: ExtractAudioFragment, context: Context): Any? =
    LoadAudioListCoroutine(null, viewModel, context).invokeSuspend(Unit)
