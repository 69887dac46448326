/*
 * Loads the media list in the background, copies the result into the activity and its adapter,
 * then updates what is visible. The adapter's items are cleared before the new ones are added,
 * while loadedMedia is appended to, not replaced. The loading view is hidden half a second after
 * the adapter refresh.
 */
package app.media

import android.view.View
import com.talribex.videoeditor.activity.MediaChooserActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class MediaListLoader2(private val activity: MediaChooserActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: MediaChooserActivity, completion: Continuation<Unit>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val pair = TaskRunner2.start(scope, StickerConstants.defaultSpec) { loadMediaItems(activity) }.await()
        activity.mediaItems = pair.first
        activity.loadedMedia.addAll(pair.second)
        activity.mediaAdapter.items.clear()
        activity.mediaAdapter.items.addAll(activity.mediaItems)
        activity.mediaAdapter.notifyDataSetChanged()
        delay(500)
        activity.loadingView.visibility = View.GONE
        // mediaType 0 passes (false, true), 1 passes (true, false) and any other value (true,
        // true). The banner shows only when hasVisualUserSelected holds and hasStoragePermission
        // does not.
        val showBanner = MediaHelper.hasVisualUserSelected(activity, activity.mediaType != 0, activity.mediaType != 1) &&
            !MediaHelper.hasStoragePermission(activity, activity.mediaType != 0, activity.mediaType != 1)
        activity.partialAccessBanner.visibility = if (showBanner) View.VISIBLE else View.GONE
        // Only one of the empty view and the grid is made visible here. The folder label is
        // clickable only when there are items.
        if (activity.mediaAdapter.items.isEmpty()) {
            activity.emptyView.visibility = View.VISIBLE
            activity.folderLabel.setOnClickListener(null)
        } else {
            activity.mediaGrid.visibility = View.VISIBLE
            activity.folderLabel.setOnClickListener(ChooserClickListener(activity, 3))
        }
    }
}
