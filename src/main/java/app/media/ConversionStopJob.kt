/*
 * Stops a conversion from the result screen. Unless the view model is already terminal, it stops
 * the service (skipped if a stop is already under way), sets the state to -2 and notifies the job
 * list. It then waits one second and prepares the UI if an ad is pending.
 */
package app.media

import android.content.Intent
import com.talribex.videoeditor.activity.ResultActivity
import com.talribex.videoeditor.services.VideoConversionService
import kotlinx.coroutines.delay

class ConversionStopJob(private val activity: ResultActivity) {
    suspend operator fun invoke() {
        if (!activity.viewModel!!.isTerminalState()) {
            if (!activity.viewModel!!.stopping) {
                val serviceIntent = Intent(activity, VideoConversionService::class.java)
                try {
                    activity.stopService(serviceIntent)
                } catch (e: Exception) {
                }
            }

            activity.viewModel!!.stateData.setValue(-2)
            MediaUtils.notifyListener(activity.viewModel!!.jobList)
        }

        delay(1000)
        if (activity.adPending) {
            activity.onPrepareUi()
        }
    }
}
