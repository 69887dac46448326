package app.media

import kotlinx.coroutines.Dispatchers
import android.media.MediaMetadataRetriever
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** Runs [FrameExtractor] asynchronously and passes the resulting [Uri] to the callback. */
class MetadataTask(
    private val positionUs: Long,
    private val callback: ProjectActivity,
    private val retriever: MediaMetadataRetriever,
) {
    /**
     * The extraction runs on Dispatchers.IO, and the callback runs only after await returns.
     * The callback may receive null.
     */
    suspend fun invokeSuspend(scope: CoroutineScope) {
        val uri = scope.async(Dispatchers.IO) {
            FrameExtractor(positionUs, null, callback, retriever).invokeSuspend(this)
        }.await() as Uri?
        callback.onMetadataReady(uri)
    }
}
