/*
 * Builds a text watermark image from the preview view's settings, saves it as WebP in the app's wm
 * folder and reports the outcome. A loading dialog covers the work plus a half-second pause. On
 * success an OK result and a snackbar follow; otherwise an error snackbar is shown, and its text
 * depends on free storage. If nothing throws, the create button is re-enabled at the end.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Environment
import android.text.TextPaint
import com.talribex.videoeditor.R
import com.talribex.videoeditor.activity.WatermarkActivity
import kotlinx.coroutines.delay
import java.io.File
import java.util.Calendar

class WatermarkSaveJob(private val activity: WatermarkActivity) {
    suspend operator fun invoke() {
        val pd = LoadingDialog(activity, 6) // show loader
        pd.show()
        val view = activity.previewView
        val context = view.context
        val paint = view.paint
        val watermarkText = view.text
        val height = view.height.toFloat()
        val icon = view.icon
        // The text size is rescaled from the preview height to a 200-pixel-high bitmap; for
        // example, 30px text in a 600px-high view gives 30*200/600 = 10.
        val oH = (paint.textSize * 200 / height)

        val textPaint = TextPaint()
        textPaint.color = paint.color
        textPaint.typeface = paint.typeface
        textPaint.textSize = oH

        // save
        val wmFile: File? = if (watermarkText != null) {
            // Padding is scaled by the same ratio and truncated to an int.
            val padding = (view.padding * 200 / height).toInt()
            // The width is the measured text plus a 200-pixel allowance and the padding; the
            // height is fixed at 200.
            val watermarkBitmap = Bitmap.createBitmap((textPaint.measureText(watermarkText) + 200 + padding).toInt(), 200, Bitmap.Config.ARGB_8888)
            val sc = Canvas(watermarkBitmap)
            // draw
            FontUtil.drawIconWithLabel(sc, 200, icon, padding, watermarkText, textPaint)
            val wFolder = File(context.filesDir, "wm")
            wFolder.mkdirs()
            // The name uses the current time in milliseconds, so saves made in different
            // milliseconds get different files.
            val wmPath = File(wFolder, "wm_" + Calendar.getInstance().getTimeInMillis())
            // Uses WEBP_LOSSY on R and above and the legacy WEBP format below it, both at quality
            // 90. A null return means saving failed, and the path is deleted.
            val file = MiscUtils.saveBitmap(wmPath, watermarkBitmap, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.CompressFormat.WEBP_LOSSY else Bitmap.CompressFormat.WEBP, 90)
            if (file == null) wmPath.delete()
            // The bitmap is recycled once saving is attempted, whatever the outcome.
            watermarkBitmap.recycle()
            file
        } else {
            null // no watermark
        }

        // status is false both when the view has no text and when saving failed.
        val status = wmFile != null
        try {
            delay(500)
        } finally {
            // dismiss, also when the screen closes during the pause
            pd.dismiss()
        }


        // show result summary
        if (status) {
            // file saved; the editor's sticker sheet reloads its watermark list on an OK result
            activity.setResult(android.app.Activity.RESULT_OK)
            BaseActivity.showSnackBar(activity, R.string.added_to_list, 4)
        } else {
            val context = activity.applicationContext
            // Below P, free space is measured on the external storage root; otherwise it is
            // measured on the app's external files directory, or on the cache directory when that
            // is null.
            val storage = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) Environment.getExternalStorageDirectory() else context.getExternalFilesDir(null) ?: context.cacheDir
            if (storage.usableSpace > 80 * 1024 * 1000) { // have 80 mb
                // error
                BaseActivity.showSnackBar(activity, R.string.error, 2)
            } else {
                // low storage
                BaseActivity.showSnackBar(activity, R.string.error_low_space, 2)
            }
        }
        // enable button
        activity.createButton.isEnabled = true
    }
}
