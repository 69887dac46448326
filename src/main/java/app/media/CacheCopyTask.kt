/*
 * Copies the chosen media into a temporary folder under the video directory on a background task
 * while a loading dialog is shown, then hands the filled file list back through the activity.
 * copyMedia receives a cancel flag and fills fileList. The dialog is dismissed in a finally block
 * whether the copy succeeds, fails or throws.
 */
package app.media

import android.os.Build
import android.os.Environment
import com.talribex.videoeditor.R
import com.talribex.videoeditor.activity.MediaChooserActivity
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

class CacheCopyTask(private val activity: MediaChooserActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: MediaChooserActivity, completion: Continuation<Unit>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        val loadingDialog = LoadingDialog(activity, 4).also { it.show() }
        val dir = File(VideoMediaHelper.INSTANCE.getVideoDir(activity.applicationContext), activity.getTempFileName())
        val fileList = ArrayList<FrameSpec>()
        val cancel = CancelFlag()
        val result = try { TaskRunner2.start(scope, StickerConstants.defaultSpec) {
            copyMedia(this, activity, cancel, dir, fileList)
        }.await() } finally { loadingDialog.dismiss() }
        if (result) { activity.returnResult(fileList) } else {
            val context = activity.applicationContext
            val storageDir = if (Build.VERSION.SDK_INT < 28) Environment.getExternalStorageDirectory() else context.getExternalFilesDir(null) ?: context.cacheDir
            // On failure the message depends on free space: at most 81,920,000 usable bytes gives
            // the low-space error, more gives the generic one. Before API 28 public external
            // storage is measured, otherwise the app's external files directory, or cacheDir when
            // that is null.
            if (storageDir.usableSpace > 81920000) ToastHelper.showToast(activity.applicationContext, R.string.error, 20)
            else ToastHelper.showToast(activity.applicationContext, R.string.error_low_space, 20)
        }
    }
}
