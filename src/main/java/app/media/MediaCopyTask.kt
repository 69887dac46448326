/*
 * Builds the result list from the chooser's adapter items in order. Each unselected item is passed
 * through with its own uri, name and mime and the flag false. Each selected item is exported into
 * outputDir and added as a file uri with the flag true. When the export fails with error code 2,
 * it is retried with 360 in place of -1. Any other failure, or a null file, returns false.
 */
package app.media

import android.net.Uri
import com.talribex.videoeditor.activity.MediaChooserActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.io.File

suspend fun copyMedia(
    scope: CoroutineScope,
    activity: MediaChooserActivity,
    cancelFlag: CancelFlag,
    outputDir: File,
    results: ArrayList<FrameSpec>,
): Boolean {
    val items = activity.selectionAdapter!!.items as ArrayList<MediaItem2>
    val total = items.size
    var index = 0
    // Passes through the leading unselected items before the first export.
    while (index < total && !items[index].source.selected) {
        val src = items[index]
        results.add(FrameSpec(src.source.uri, src.name, src.mime, false))
        index++
    }
    // With no selected item the call returns true without any export.
    if (index >= total) return true
    // Before each export, the call waits 800 ms if the flag is already set and otherwise sets it.
    if (cancelFlag.cancelled) delay(800L) else cancelFlag.cancelled = true
    while (true) {
        try {
            val copied = MediaUtils.exportMedia(scope, activity.applicationContext, outputDir, items[index].source.uri, -1)
            if (copied == null) return false
            results.add(FrameSpec(Uri.fromFile(copied), true))
            // For items A unselected, B selected and C unselected: A is passed through, B is
            // exported, then this loop passes C through and the call returns true.
            while (++index < total && !items[index].source.selected) {
                val src = items[index]
                results.add(FrameSpec(src.source.uri, src.name, src.mime, false))
            }
            if (index >= total) return true
            if (cancelFlag.cancelled) delay(800L) else cancelFlag.cancelled = true
            continue
        } catch (e: CodedRuntimeException) {
            if (e.errorCode != 2) return false
            // An exception from this retry is not caught and leaves the function.
            val copied = MediaUtils.exportMedia(scope, activity.applicationContext, outputDir, items[index].source.uri, 360)
            if (copied == null) return false
            results.add(FrameSpec(Uri.fromFile(copied), true))
            while (++index < total && !items[index].source.selected) {
                val src = items[index]
                results.add(FrameSpec(src.source.uri, src.name, src.mime, false))
            }
            if (index >= total) return true
            if (cancelFlag.cancelled) delay(800L) else cancelFlag.cancelled = true
        }
    }
}
