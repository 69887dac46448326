/*
 * Runs one timeline export as a suspend function over a coroutine scope. After a fixed pause it
 * reports zero progress, picks a fixed output file, encodes frames and then audio into it, and
 * finally saves the file to the gallery or deletes it. isActive is checked after frame encoding
 * and again before saving, so a cancelled run leaves no file behind. On any exception the file is
 * deleted, a mapped error code (if any) goes to stateCallback and the exception is rethrown; the
 * encoder is released on every path.
 */
package app.media

import android.content.Context
import android.os.Build
import android.os.Environment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ClipExportJob(private val progressCallback: Invokable,
                    private val appContext: Context,
                    private val inputUri: VideoTimeline,
                    private val videoItem: ProgressListener2,
                    private val resultCallback: Invokable,
                    private val stateCallback: Invokable
) : suspend (CoroutineScope) -> Unit {
    constructor(progressCallback: Invokable, appContext: Context, inputUri: VideoTimeline, videoItem: ProgressListener2, resultCallback: Invokable, stateCallback: Invokable, completion: Continuation<Unit>?) : this(progressCallback, appContext, inputUri, videoItem, resultCallback, stateCallback)

    override suspend fun invoke(scope: CoroutineScope) {
        val lVideoItem = videoItem
        val lInputUri = inputUri
        delay(1300)

        progressCallback.invoke(0)

        var muxerWrapper: VideoEncoder? = null
        val timeline = lInputUri
        // Calculate output file location (System internal/external)
        val output = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and above the output is a fixed name in app-private storage, so each run reuses
            // the same path; any leftover file from an earlier run is deleted first.
            val dir = appContext.filesDir
            dir.mkdirs()
            val tmp = File(dir, "temp_0")
            if (tmp.exists()) tmp.delete()
            tmp
        } else {
            // Below Q the file goes into a VideoKit folder inside the public Movies directory,
            // which is created at both levels if it is missing.
            val pub = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            pub.mkdirs()
            val dir = File(pub, "VideoKit")
            dir.mkdirs()
            val tmp = File(dir, "0")
            if (tmp.exists()) tmp.delete()
            tmp
        }

        try {
            // Initialize encoding engine
            val encProgressListener = ProgressListenerAdapter(1, lVideoItem)
            val file = output
            muxerWrapper = VideoEncoder(timeline, file, timeline.hasClips(), encProgressListener)

            muxerWrapper.prepare() // Setup muxer
            muxerWrapper.encodeFrames(scope) // Encode frames from timeline
            // Audio is muxed only if the scope is still active after frame encoding, and progress
            // jumps to 95 before that stage starts.
            if (scope.isActive) {
                // Mux audio tracks
                lVideoItem.setProgress(95f)
                MediaUtils.processAudioExport(appContext, scope, muxerWrapper.muxer, timeline, lVideoItem, null)
            }
        } catch (e: Exception) {
            // mapErrorCode may return null, in which case no state is reported, but the file is
            // still deleted and the exception rethrown.
            MediaUtils.mapErrorCode(e, output, timeline)?.let { code ->
                stateCallback.invoke(code.toInt())
            }
            FileUtils2.deleteFile(output)
            throw e
        } finally {
            // Runs on both success and failure, so the encoder is released before the file is
            // saved or deleted below.
            muxerWrapper?.release2()
        }

        // A cancelled run discards the output rather than saving a partial video.
        if (scope.isActive) {
            val uri = MediaUtils.saveVideoToGallery(appContext, output)
            resultCallback.invoke(uri)
        } else {
            FileUtils2.deleteFile(output)
        }
    }
}
