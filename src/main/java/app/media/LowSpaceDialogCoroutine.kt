package app.media

import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import android.app.Dialog
import android.os.Build
import android.os.Environment
import com.talribex.videoeditor.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Shows a loading dialog while [FrameBlurSaver] produces a file, then passes the file to the
 * owning [FramePickerDialog], or warns about low storage when no file was produced, and finally
 * dismisses both dialogs.
 */
class LowSpaceDialogCoroutine(
    private val owner: FramePickerDialog,
    private val sourceIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(owner: FramePickerDialog, sourceIndex: Int, completion: Continuation<Unit>?) : this(owner, sourceIndex)

    override suspend fun invoke(scope: CoroutineScope) { invokeSuspend(scope) }

    suspend fun invokeSuspend(scope: CoroutineScope) {
        val dialog: Dialog = LoadingDialog(owner.context, 6)
        dialog.show()
        val progress = Ref.FloatRef()
        // progress.element starts at 1 and may be changed by the saver. Its final value goes to
        // onFileSaved.
        progress.element = 1f
        val file = try { scope.async(Dispatchers.IO) {
            FrameBlurSaver(owner, sourceIndex, progress, null)
                .invokeSuspend(this)
        }.await() as File? } catch (e: Throwable) { dialog.dismiss(); throw e }
        if (file != null) {
            owner.onFileSaved(file, progress.element)
        } else {
            val context = owner.context
            // Before API 28 the external storage root is checked. Later versions check the app's
            // external files directory, or the cache directory when that is unavailable.
            val userDataDirectory = if (Build.VERSION.SDK_INT < 28) {
                Environment.getExternalStorageDirectory()
            } else {
                context.getExternalFilesDir(null) ?: context.getCacheDir()
            }
            // 80000 * 1024 is 81,920,000 bytes, about 78 MiB. A failure with more free space than
            // that shows no message.
            if (userDataDirectory.getUsableSpace() <= 80000 * 1024) {
                ToastHelper.showToast(owner.context, R.string.error_low_space, 20)
            }
        }
        dialog.dismiss()
        owner.dismiss()
    }
}
