package app.media

import com.talribex.videoeditor.activity.MediaChooserActivity

class ChooserInitTask(private val activity: MediaChooserActivity) {
    /**
     * Permissions are requested only after waitForActivity returns.
     */
    suspend fun init() { waitForActivity(activity); activity.requestMediaPermissions() }
}
