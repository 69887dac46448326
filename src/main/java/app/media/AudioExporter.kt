/*
 * Exports the first clip of editState as an audio file and reports status, progress, errors and
 * the final Uri through the callbacks. run waits briefly, builds an AudioTranscoder from the first
 * entry of each edit-state list, and encodes into a temporary file while the scope stays active.
 * It finishes and releases the transcoder on every exit from that block. On Android Q and later
 * the result is copied into MediaStore under Music/VideoKit; on older versions the file is renamed
 * inside the public Music/VideoKit folder and scanned. invoke only forwards to run, so the object
 * can be launched as a coroutine block.
 */
package app.media

import android.content.ContentValues
import kotlin.coroutines.Continuation
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class AudioExporter(
    private val statusCallback: Invokable,
    private val context: Context,
    private val editState: AnimatedFrames,
    private val errorCallback: Invokable,
    private val progressListener: Invokable,
    private val completionCallback: Invokable
) : suspend (CoroutineScope) -> Unit {
    constructor(statusCallback: Invokable, context: Context, editState: AnimatedFrames, errorCallback: Invokable, progressListener: Invokable, completionCallback: Invokable, completion: Continuation<Unit>?) : this(statusCallback, context, editState, errorCallback, progressListener, completionCallback)

    override suspend fun invoke(scope: CoroutineScope) { run(scope) }

    suspend fun run(scope: CoroutineScope) {
        delay(500)
        statusCallback(0)
        // If construction throws FileNotFoundException, the export ends with error code 5 before
        // any temporary file is created or deleted.
        val audioCreator: AudioTranscoder = try {
            AudioTranscoder(
                context,
                editState.uris[0] as Uri,
                editState.columns[0] as Int,
                editState.delays[0] as Int,
                editState.getTrimStartUs(0),
                editState.getTrimEndUs(0)
            )
        } catch (e: FileNotFoundException) {
            errorCallback(5)
            return
        }
        val tempFile: File
        // Q and later keep the temporary output in app-private storage; older versions write
        // straight into the public folder. Both delete a leftover from an earlier run first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val filesDir = context.filesDir
            filesDir.mkdirs()
            tempFile = File(filesDir, "temp_0")
            if (tempFile.exists()) tempFile.delete()
        } else {
            val map = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
            map.mkdirs()
            val appDir = File(map, "VideoKit")
            appDir.mkdirs()
            tempFile = File(appDir, "0")
            if (tempFile.exists() && !tempFile.isDirectory) tempFile.delete()
        }
        // started is true whenever start succeeded and the loop ended, even if the loop stopped
        // because of cancellation, so the isActive check below is still needed.
        val started = try {
            if (audioCreator.start(
                tempFile,
                0,
                if (editState.kind.toInt() == 0) 7 else 0
            )
            ) {
                while (scope.isActive) {
                    val isDone = audioCreator.processBuffers()
                    // Progress is reported after each processBuffers call, including the last one.
                    progressListener(audioCreator.currentTime / audioCreator.duration * 100)
                    if (isDone) {
                        break
                    }
                }
                true
            } else {
                errorCallback(4)
                false
            }
        } catch (e: Exception) {
            // Any exception is mapped to an optional error code, the partial output is deleted and
            // the exception is rethrown, while finally still runs first.
            MediaUtils.handleExportError(e, tempFile, editState)?.let(errorCallback)
            audioCreator.outputFile?.let(ArrayUtil::delete)
            throw e
        } finally {
            audioCreator.finish()
            audioCreator.release()
        }
        // A failed start or a cancelled encode discards the partial output and publishes nothing.
        if (!scope.isActive || !started) {
            audioCreator.outputFile?.let(ArrayUtil::delete)
            return
        }
        val audioOutputFile = audioCreator.outputFile
        val now = Calendar.getInstance().timeInMillis
        val displayName = "VideoKit_$now.mp3"
        val uri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentResolver = context.contentResolver
            val contentValues = ContentValues()
            contentValues.put("_display_name", displayName)
            contentValues.put(MediaStore.Video.Media.TITLE, displayName)
            contentValues.put("mime_type", "audio/mp3")
            // The pending flag hides the entry until the copy finishes and the update below clears
            // it.
            contentValues.put("is_pending", 1)
            contentValues.put("is_music", true)
            contentValues.put("relative_path", "${Environment.DIRECTORY_MUSIC}${File.separator}VideoKit")
            // The first attempt uses the volume from VolumeName and falls back to "external" on
            // IllegalArgumentException; a null insert result throws through the !!.
            val insertUri = try {
                contentResolver.insert(MediaStore.Audio.Media.getContentUri(VolumeName(context)), contentValues)!!
            } catch (e: IllegalArgumentException) {
                contentResolver.insert(MediaStore.Audio.Media.getContentUri("external"), contentValues)!!
            }
            val openOutputStream = contentResolver.openOutputStream(insertUri)
            MediaHelper.copyFile(audioOutputFile, openOutputStream)
            contentValues.clear()
            contentValues.put("is_pending", 0)
            contentResolver.update(insertUri, contentValues, null, null)
            // Once copied, the private temporary file is deleted, so the MediaStore entry is the
            // only copy.
            ArrayUtil.delete(audioOutputFile)
            uri = insertUri
        } else {
            // The file is renamed within its own directory and then scanned, so media apps can
            // find it under the timestamped name.
            val finalAudioFile = File(audioOutputFile.parent, displayName)
            audioOutputFile.renameTo(finalAudioFile)
            MediaHelper.scanMediaFiles(context, ListUtils.of(arrayOf(finalAudioFile.absolutePath)), 1)
            uri = ExportHelper.getFileUri(context, finalAudioFile)
        }
        completionCallback(uri)
    }
}
