/*
 * Encodes an AnimatedFrames project segment by segment into a fixed output file, then adds audio
 * and saves the result to the gallery. After a hardware-dependent pause and zero progress, it
 * builds a VideoTranscoder2 and lets setSource open the input. It then calls stepTranscode while
 * the scope is active; each time a segment's output finishes, it frees that segment's decoder and
 * extractor and opens the next one. Audio is added only once the processor reports isReleased.
 * Errors delete the file, report a mapped code and rethrow, and release runs on every path.
 */
package app.media

import android.content.Context
import android.os.Build
import android.os.Environment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

class MediaEncodeJob(private val progressCallback: Invokable,
                     private val appContext: Context,
                     private val outerScope: CoroutineScope,
                     private val projectData: AnimatedFrames,
                     private val videoItem: ProgressListener2,
                     private val stateCallback: Invokable,
                     private val resultCallback: Invokable
) : suspend (CoroutineScope) -> Unit {
    constructor(progressCallback: Invokable, appContext: Context, outerScope: CoroutineScope, projectData: AnimatedFrames, videoItem: ProgressListener2, stateCallback: Invokable, resultCallback: Invokable, completion: Continuation<Unit>?) : this(progressCallback, appContext, outerScope, projectData, videoItem, stateCallback, resultCallback)

    override suspend fun invoke(scope: CoroutineScope) {
        val context = appContext
        val startMedia = projectData
        val videoItem = videoItem

        delay(MediaUtils.getHardwareDelay(true))

        progressCallback.invoke(0)

        // The output location depends on the API level: temp_0 in app-private storage on Q and
        // above, otherwise a file in a VideoKit folder under Movies. Any leftover file at that
        // path is deleted first.
        val inputFile: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val dir = appContext.filesDir
            dir.mkdirs()
            val tmp = File(dir, "temp_0")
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

        var processor: VideoTranscoder2? = null
        // setup stays false when setSource returns false or the try block throws before it. Its
        // value decides below whether the file is saved or discarded.
        var setup = false

        try {
            // Throws a CancellationException if the outer scope was already cancelled. Since that
            // is an Exception, it goes through the catch below, which deletes the file and
            // rethrows.
            outerScope.coroutineContext.ensureActive()
            processor = VideoTranscoder2(startMedia, videoItem) // progress listener
            setup = processor.setSource(appContext, inputFile)
            // When setSource returns false, state 1 is reported, the loop is skipped, and the file
            // is deleted at the end.
            if (!setup) {
                // no video
                stateCallback.invoke(1)
            } else {
                // Main processing loop
                while (scope.isActive && !processor.finished) {
                    processor.stepTranscode()

                    if (processor.outputFinished) {
                        // If we finished editing a segment but have more in the timeline
                        if (processor.segmentIndex != processor.config.uris.size - 1) {
                            val decoder = processor.decoder
                            if (decoder != null) {
                                decoder.stop()
                                decoder.release()
                                processor.decoder = null
                            }
                            processor.releaseExtractor()
                        }

                        delay(MediaUtils.getHardwareDelay(false))

                        processor.outputFinished = false
                        // When openSegment returns false and useFrameLimit is set, progress is set
                        // to maxFrameRate and isReleased is marked, which enables the audio step.
                        // Without useFrameLimit nothing is set here, and the loop runs until
                        // finished or cancellation.
                        if (!processor.openSegment(context)) {
                            if (processor.useFrameLimit) {
                                val progress = processor.maxFrameRate.toFloat()
                                processor.progressListener.setProgress(progress)
                                processor.isReleased = true
                            }
                        }
                    }
                }
                // Audio is added only if isReleased was set during the loop, and the processor's
                // segment durations are passed along with it.
                if (scope.isActive && processor.isReleased) {
                    MediaUtils.processAudioExport(
                        context, scope, processor.muxer, startMedia, videoItem, processor.getSegmentDurations()
                    )
                }
            }
        } catch (e: Exception) {
            MediaUtils.mapErrorCode(e, inputFile, startMedia)?.let { code ->
                stateCallback.invoke(code.toInt())
            }
            FileUtils2.deleteFile(inputFile)
            throw e
        } finally {
            processor?.release()
        }

        // The file is saved only if the scope is still active and setSource succeeded; a failed
        // setup or a cancellation deletes it instead.
        if (scope.isActive && setup) {
            val uri = MediaUtils.saveVideoToGallery(context, inputFile)
            resultCallback.invoke(uri)
        } else {
            // discard
            FileUtils2.deleteFile(inputFile)
        }
    }
}
