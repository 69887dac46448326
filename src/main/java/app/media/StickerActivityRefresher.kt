package app.media

import com.talribex.videoeditor.activity.StoryStickerActivity

class StickerActivityRefresher(private val activity: StoryStickerActivity) {

    public suspend fun refresh() {
        activity.setupVisualProcessing()
        // The clipboard copy happens only with autoSave, and always after visual processing is set
        // up.
        if (activity.autoSave) {
            activity.copyStickerToClipboard()
        }
    }
}
