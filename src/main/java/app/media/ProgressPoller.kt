/*
 * Loops for as long as AdsUtils.hasConsent reports true for the scope, asking the dialog to
 * refresh its time only on ticks where the player is playing.
 */
package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ProgressPoller(
    private val controller: TrimDialog
) {
    suspend fun poll(scope: CoroutineScope) {
        // Refreshes the playback position every 30 ms while playing
        while (AdsUtils.hasConsent(scope)) {
            if (controller.player.isPlayingNow()) {
                controller.updateCurrentTime()
            }
            delay(30L)
        }
    }
}
