/*
 * Transcodes AnimatedFrames into one output file with VideoTranscoder and saves it to the gallery.
 * After a hardware-dependent pause and zero progress, it picks the output path, calls setUp, then
 * pumps frames until the transcoder reports finished or the scope is cancelled. A cancelled run
 * discards the file. An exception deletes it, reports any mapped code to stateCallback and is
 * rethrown. Release runs on every path.
 */
package app.media

import android.content.Context
import android.os.Build
import android.os.Environment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.io.File

class TempExportJob(private val progressCallback: Invokable,
                    private val appContext: Context,
                    private val inputUri: AnimatedFrames,
                    private val videoItem: ProgressListener2,
                    private val resultCallback: Invokable,
                    private val stateCallback: Invokable
) : suspend (CoroutineScope) -> Unit {
    constructor(progressCallback: Invokable, appContext: Context, inputUri: AnimatedFrames, videoItem: ProgressListener2, resultCallback: Invokable, stateCallback: Invokable, completion: Continuation<Unit>?) : this(progressCallback, appContext, inputUri, videoItem, resultCallback, stateCallback)

    override suspend fun invoke(scope: CoroutineScope) {
        delay(MediaUtils.getHardwareDelay(true))

        progressCallback.invoke(0)

        // Standard temp file handling
        val output: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val dir = appContext.filesDir
            dir.mkdirs()
            val tmp = File(dir, "temp_0")
            // A file left at this path from an earlier run is removed before the transcoder is
            // created.
            if (tmp.exists()) tmp.delete()
            tmp
        } else {
            val pub = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            pub.mkdirs()
            val dir = File(pub, "VideoKit")
            dir.mkdirs()
            val tmp = File(dir, "0")
            if (tmp.exists()) tmp.delete()
            tmp
        }

        var muxer: VideoTranscoder? = null
        try {
            muxer = VideoTranscoder(appContext, inputUri, output, videoItem)
            muxer.setUp()

            // Each pumpFrame call is a single step, and isActive is checked between steps, so
            // cancellation stops the loop at the next step rather than inside one.
            while (scope.isActive && !muxer.finished) {
                muxer.pumpFrame()
            }
        } catch (e: Exception) {
            MediaUtils.mapErrorCode(e, output, inputUri)?.let { code ->
                stateCallback.invoke(code.toInt())
            }
            FileUtils2.deleteFile(output)
            throw e
        } finally {
            // Runs before the save or delete below, on both success and failure.
            muxer?.release()
        }

        // If the loop ended through cancellation, the partial file is deleted instead of saved.
        if (scope.isActive) {
            val uri = MediaUtils.saveVideoToGallery(appContext, output)
            resultCallback.invoke(uri)
        } else {
            FileUtils2.deleteFile(output)
        }
    }
}
