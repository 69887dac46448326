/*
 * Runs fetchConfig on Dispatchers.Default and applies its result in the caller's context. A -1 or
 * 0 is not a FetchResult, so a throttled or failed fetch changes nothing. When showUpdate holds,
 * the FUPT KeyController is added if absent. Otherwise an existing one is hidden, and
 * showUpdateAvailable is called when forceUpdate holds.
 */
package app.media

import com.talribex.videoeditor.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation

/** The coroutine body that MainActivity starts through TaskRunner2: runs updateState for the host. */
class UpdateStateHandler(private val host: HostController, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateState(scope, host)
}

suspend fun updateState(scope: CoroutineScope, host: HostController) {
    val res = scope.async(Dispatchers.Default) {
        fetchConfig(this, host)
    }
    val o = res.await()
    if (o is FetchResult) {
        val a = host.activity as MainActivity
        // Looking up FUPT first keeps a second prompt from being added.
        val f = a.supportFragmentManager.findFragmentByTag("FUPT")
        if (o.showUpdate) {
            if (f == null) {
                val dog = KeyController()
                val q = FragmentTransactionBuilder(a.supportFragmentManager)
                q.add(0, dog, "FUPT", 1)
                q.commit(true, true)
            }
        } else {
            if (f is KeyController) {
                // Hides the existing prompt and refreshes it, instead of removing the fragment.
                f.visible = false
                f.refresh(true, false)
            }
            if (o.forceUpdate) {
                a.showUpdateAvailable()
            }
        }
        // Runs for every FetchResult, including one with a null notice.
        a.showNotice(o.notice)
    }
}
