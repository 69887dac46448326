/*
 * Syncs the slide activity's controller, then refreshes rendering through SlideRenderController
 * with that controller.
 */
package app.media

import com.talribex.videoeditor.activity.SlideActivity

class SlideRefreshJob(private val activity: SlideActivity) {
    suspend operator fun invoke() {
        activity.syncController()
        SlideRenderController.refresh(activity.slideController)
    }
}
