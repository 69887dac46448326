/*
 * Waits four seconds, then, only if settings.isCreated is true, builds an OptionsWrapper from a
 * new Options and passes it to callback.accept. Any Throwable from that step is caught and
 * dropped, so the task does not fail there.
 */
package app.media

import com.google.android.gms.ads.AdRequest as OptionsWrapper
import com.google.android.gms.ads.AdRequest.Builder as Options
import com.google.android.gms.ads.AdView as Callback
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DelayedCallbackTask(private val settings: EditorActivity, private val callback: Callback) : suspend (CoroutineScope) -> Unit {
    constructor(settings: EditorActivity, callback: Callback, completion: Continuation<Unit>?) : this(settings, callback)

    override suspend fun invoke(scope: CoroutineScope) { run() }

    suspend fun run() {
        delay(4000)
        if (settings.isCreated) { try { val vo = Options(0, false); callback.accept(OptionsWrapper(vo)) } catch (e: Throwable) { } }
    }
}
