package app.media

import android.content.Context
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

suspend fun loadItems(scope: CoroutineScope, viewModel: ExtractAudioFragment, context: Context) {
    // Only the list loading runs on Default, and the same items go into both listItems and the
    // adapter.
    viewModel.listItems.addAll(scope.async(Dispatchers.Default) {
        loadAudioList(viewModel, context)
    }.await() as ArrayList<AudioItem2>)
    viewModel.adapter.items.addAll(viewModel.listItems)
    viewModel.adapter.notifyDataSetChanged()
    // The 300 ms pause keeps the progress view up briefly after the adapter has been refreshed.
    delay(300)
    viewModel.progressView!!.visibility = View.GONE
}
