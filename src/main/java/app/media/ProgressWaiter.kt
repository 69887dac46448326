package app.media

import android.os.SystemClock
import com.talribex.videoeditor.activity.TrimActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

/**
 * The seek job of a scrub: seeks to the latest scrollFraction, then waits; it ends once no new
 * position came within 100 ms, so rapid scrubbing seeks at most about every 50 ms.
 */
class ProgressWaiter(private val activity: TrimActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: TrimActivity, completion: Continuation<Unit>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        var seeked = -1f
        while (scope.isActive) {
            val fraction = activity.scrollFraction
            if (fraction != seeked) {
                seeked = fraction
                activity.seekToFraction(fraction)
            }
            if (SystemClock.uptimeMillis() - activity.lastSeekTime > 100 && activity.scrollFraction == seeked) {
                return
            }
            delay(50)
        }
    }
}
