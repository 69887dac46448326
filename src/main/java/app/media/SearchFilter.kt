/*
 * Polls the fragment's searchQuery every 50 ms and filters listItems for each query it finds. A
 * blank query yields all items. Otherwise the trimmed query is matched case-insensitively against
 * each title, and items with a null title are dropped. Each match list is posted to liveEvents.
 */
package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun searchFilter(scope: CoroutineScope, viewModel: ExtractAudioFragment) {
    // extraIndex is stored on the fragment and never reset here, so the polling ends once it
    // reaches 100 across all calls, about five seconds of polling in total.
    while (scope.isActive && viewModel.extraIndex++ < 100) {
        val q = viewModel.searchQuery
        if (q != null) {
            // The query is cleared before filtering, so the same query is not filtered twice and a
            // newer query is picked up on a later pass.
            viewModel.searchQuery = null
            val t = q.trim().lowercase()
            val m = ArrayList<AudioItem2>()
            if (t.isEmpty()) {
                m.addAll(viewModel.listItems)
            } else {
                for (item in viewModel.listItems) {
                    val title = item.title
                    if (title != null) {
                        if (title.lowercase().contains(t)) {
                            m.add(item)
                        }
                    }
                }
            }
            viewModel.liveEvents.value = m
        }
        delay(50)
    }
}
