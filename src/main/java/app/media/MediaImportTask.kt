/*
 * Copies a picked uri into a new file in the video directory on Dispatchers.Default while a
 * progress dialog is shown. It then returns the copy to the chooser, or shows an error toast that
 * depends on free space.
 */
package app.media

import android.net.Uri
import android.os.Build
import android.os.Environment
import com.talribex.videoeditor.App
import com.talribex.videoeditor.R
import com.talribex.videoeditor.activity.MediaChooserActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.File

suspend fun importMedia(scope: CoroutineScope, activity: MediaChooserActivity, uri: Uri) {
    val dialog = ProgressDialog(activity, 4)
    dialog.show()
    val out = File(VideoMediaHelper.INSTANCE.getVideoDir(activity.applicationContext), activity.getTempFileName())
    val res = ArrayList<FrameSpec>()
    // res is filled by the copy; the dialog closes only after it finishes or fails.
    val done = try { scope.async(Dispatchers.Default) {
        copyMediaFiles(activity, out, uri, res)
    }.await() } finally { dialog.dismiss() }
    if (done) {
        val flag = MediaChooserActivity.DEFAULT_FLAG
        activity.returnResult(res)
    } else {
        val ctx = activity.applicationContext
        // Below P the shared external storage root is checked. From P on, the app's external files
        // directory is used, or cacheDir when that is null.
        val dir = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Environment.getExternalStorageDirectory()
        } else {
            val ext = ctx.getExternalFilesDir(null)
            ext ?: ctx.cacheDir
        }
        // 16 * 5000 * 1024 is 81,920,000 bytes. Only below that amount is the low-space message
        // shown.
        if (dir.usableSpace > 16 * 5000 * 1024) {
            Preconditions.showToast(ctx, R.string.error, 20)
        } else {
            Preconditions.showToast(ctx, R.string.error_low_space, 20)
        }
    }
}

/** Copies the picked item to out; on success res holds it as the one selected clip. */
fun copyMediaFiles(activity: MediaChooserActivity, out: File, uri: Uri, res: ArrayList<FrameSpec>): Boolean {
    // On a failed copy, res stays empty and the caller shows a toast.
    if (!IteratorUtil.copyUriToFile(activity.application as App, uri, out)) return false
    res.add(FrameSpec(Uri.fromFile(out), false))
    return true
}
