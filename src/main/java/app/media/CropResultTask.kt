/*
 * Crops, rotates and mirrors the image at the activity's source URI in the background, saves it to
 * a file and returns that file's URI through the activity result. The background block decodes a
 * downscaled bitmap with Glide, makes transformed copies only when needed, saves the last one,
 * then clears the Glide target and recycles the copies. A loading dialog stays up for the whole
 * block, and the activity is finished at the end in every case.
 */
package app.media

import android.app.Activity
import kotlin.coroutines.Continuation
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.talribex.videoeditor.R
import com.talribex.videoeditor.activity.CropImageActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.ExecutionException

class CropResultTask(private val activity: CropImageActivity, private val cropView: CropOverlay) : suspend (CoroutineScope) -> Unit {
    constructor(completion: Continuation<Unit>?, cropView: CropOverlay, activity: CropImageActivity) : this(activity, cropView)

    override suspend fun invoke(scope: CoroutineScope) { run(scope) }

    suspend fun run(scope: CoroutineScope) {
        val loadingDialog = LoadingDialog(activity, 6).also { it.show() }
        val result: Uri? = try {
            TaskRunner2.start(scope, StickerConstants.defaultSpec) {
                val cropRect = cropView.resultRect
                // The longer side is capped at 1024 and the shorter one follows the aspect ratio:
                // 4000x3000 gives 1024x768, and 3000x4000 gives 768x1024. A square image takes the
                // else branch.
                var width = activity.width; var height = activity.height
                val aspectRatio = width.toFloat() / height
                if (width > height) { if (width > 1024) width = 1024; height = (width / aspectRatio).toInt() }
                else { if (height > 1024) height = 1024; width = (height * aspectRatio).toInt() }
                val future: FutureTarget<Bitmap>
                var bitmap: Bitmap
                try {
                    future = Glide.with(activity).asBitmap().load(activity.sourceUri).override(width, height).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    // A null bitmap, an IOException or a failed load ends the task with null, and
                    // no file is written.
                    bitmap = future.get() ?: run { Glide.with(activity).clear(future); return@start null }
                } catch (e: IOException) { return@start null } catch (e: ExecutionException) { return@start null }
                val bitmapList = ArrayList<Bitmap>()
                // Crop values are fractions of the image size. When every edge lies within 1% of
                // the full frame and there is no rotation or flip, this step is skipped and the
                // decoded bitmap is saved as it is.
                if (cropRect.top > 0.01F || cropRect.left > 0.01F || cropRect.right < 0.99F || cropRect.bottom < 0.99F || activity.rotation != 0 || activity.isFlipped) {
                    var rect = RectF(cropRect)
                    // These pick the mirror axis used when flipped. It is horizontal by default
                    // and for 0 and 180, and vertical for 90 and 270.
                    var scaleX = -1f; var scaleY = 1f
                    // Each rotation case maps the crop rectangle as shown on screen back to the
                    // unrotated source. With rotation 0 a flip only mirrors left and right, so
                    // 0.1..0.6 becomes 0.4..0.9.
                    when (activity.rotation) {
                        90 -> { rect.left = cropRect.top; rect.right = cropRect.bottom; if (!activity.isFlipped) { rect.top = 1f - cropRect.right; rect.bottom = 1f - cropRect.left; scaleX = 1f } else { rect.top = cropRect.left; rect.bottom = cropRect.right; scaleY = -1f; scaleX = 1f } }
                        180 -> { rect.left = cropRect.left; rect.right = cropRect.right; rect.top = 1f - cropRect.bottom; rect.bottom = 1f - cropRect.top; if (!activity.isFlipped) { rect.left = 1f - cropRect.right; rect.right = 1f - cropRect.left; scaleX = 1f } }
                        270 -> { rect.left = 1f - cropRect.bottom; rect.right = 1f - cropRect.top; if (!activity.isFlipped) { rect.top = cropRect.left; rect.bottom = cropRect.right; scaleX = 1f } else { rect.top = 1f - cropRect.right; rect.bottom = 1f - cropRect.left; scaleY = -1f; scaleX = 1f } }
                        else -> { if (activity.isFlipped) { val mirroredLeft = 1f - rect.left; rect.left = 1f - rect.right; rect.right = mirroredLeft } else { scaleX = 1f } }
                    }
                    // crop edges are rounded down to even pixel positions
                    val pixelLeft = (rect.left * bitmap.width / 2).toInt() * 2
                    // For example, a left edge of 0.25 on a 1023-pixel-wide bitmap gives 127.875,
                    // truncated to 127, so the crop starts at column 254.
                    val pixelTop = (rect.top * bitmap.height / 2).toInt() * 2
                    val pixelRight = (rect.right * bitmap.width / 2).toInt() * 2
                    val pixelBottom = (rect.bottom * bitmap.height / 2).toInt() * 2
                    val newBitmap = Bitmap.createBitmap(pixelRight - pixelLeft, pixelBottom - pixelTop, Bitmap.Config.ARGB_8888)
                    bitmapList.add(newBitmap)
                    val canvas = Canvas(newBitmap)
                    val destRect = Rect(0, 0, newBitmap.width, newBitmap.height)
                    val srcRect = Rect(pixelLeft, pixelTop, pixelRight, pixelBottom)
                    // The scale about the destination centre is set before drawing, so the copied
                    // region lands mirrored.
                    if (activity.isFlipped) canvas.scale(scaleX, scaleY, destRect.centerX().toFloat(), destRect.centerY().toFloat())
                    canvas.drawBitmap(bitmap, srcRect, destRect, null)
                    // Rotation comes after the crop, around the bitmap centre. createBitmap may
                    // return the same object, which is added to bitmapList only when it differs,
                    // so no bitmap is listed twice.
                    if (activity.rotation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(activity.rotation.toFloat(), destRect.centerX().toFloat(), destRect.centerY().toFloat())
                        val transformed = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.width, newBitmap.height, matrix, false)
                        if (transformed != newBitmap) bitmapList.add(transformed)
                        bitmap = transformed
                    } else { bitmap = newBitmap }
                }
                val targetFile: File
                val format = if (activity.intent != null && activity.intent.getBooleanExtra("AC", false)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                // Without an AB extra the output always goes to the same temp_100 file in
                // filesDir, which is deleted first. With AB, each save gets a new cp_ file named
                // by the current milliseconds.
                if (activity.intent == null || !activity.intent.hasExtra("AB")) {
                    val tempDir = activity.applicationContext.filesDir
                    tempDir.mkdirs()
                    targetFile = File(tempDir, "temp_100")
                    if (targetFile.exists()) targetFile.delete()
                } else {
                    val videoDir = File(VideoMediaHelper.INSTANCE.getVideoDir(activity.applicationContext), activity.intent.getStringExtra("AB")!!)
                    videoDir.mkdirs()
                    targetFile = File(videoDir, "cp_${Calendar.getInstance().timeInMillis}")
                }
                val savedFile = MiscUtils.saveBitmap(targetFile, bitmap, format, 100)
                // The Glide bitmap is released through its target; only the copies made here are
                // recycled.
                Glide.with(activity).clear(future)
                for (bitmap in bitmapList) bitmap.recycle()
                delay(100)
                if (savedFile != null) return@start Uri.fromFile(savedFile)
                null
            }.await()
        } catch (e: IOException) { null } finally { loadingDialog.dismiss() }
        // On success the URI goes back under the AA extra with RESULT_OK; on failure no result is
        // set here.
        if (result != null) {
            val intent = Intent(); intent.putExtra("AA", result); activity.setResult(Activity.RESULT_OK, intent)
        } else {
            val context = activity.applicationContext
            val storageDir = if (Build.VERSION.SDK_INT < 28) Environment.getExternalStorageDirectory() else context.getExternalFilesDir(null) ?: context.cacheDir
            // Unlike CacheCopyTask, a failure shows a toast only when usable space is at most
            // 81,920,000 bytes; otherwise the activity finishes without a message.
            if (storageDir.usableSpace <= 81920000) ToastHelper.showToast(activity.applicationContext, R.string.error_low_space, 20)
        }
        activity.finish()
    }
}
