/*
 * Coroutine block that copies a content URI into a new file in the editor's outputDir. invoke
 * builds a fresh instance for the continuation, runs it at once and returns its result: the File
 * on success, or null when the stream cannot be opened or any step throws. Each stream is closed
 * on both the success and the failure path, with the error passed along so that a close failure is
 * attached to it.
 */
package app.media;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;

public final class UriCopyContinuation extends SuspendBlock implements BinaryFunction {
    public final Context context;
    public final Uri uri;
    public final VideoEditorActivity editor;

    public UriCopyContinuation(VideoEditorActivity videoEditorActivity, TaskContinuation continuation, Context context, Uri uri) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
        this.editor = videoEditorActivity;
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuation, Object obj) {
        return new UriCopyContinuation(this.editor, continuation, this.context, this.uri);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        // Unlike a Unit-returning block, this returns what invokeSuspend produced, so the File or
        // null reaches the caller.
        return ((UriCopyContinuation) create((TaskContinuation) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown, and the outer catch turns it into null.
        AdsUtils.rethrowIfError(obj);
        Context context = this.context;
        Uri uri = this.uri;
        File outputDir = this.editor.outputDir;
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return null;
            }
            // The name is MSC_ followed by the current time in milliseconds.
            File file = new File(outputDir, "MSC_" + Calendar.getInstance().getTimeInMillis());
            FileOutputStream fileOutputStream;
            try {
                fileOutputStream = new FileOutputStream(file);
            } catch (Throwable openError) {
                // When the output cannot be opened, input is closed with the error attached, and
                // the rethrow ends in the outer catch.
                DensityUtil.closeWithSuppression(inputStream, openError);
                throw openError;
            }
            try {
                try {
                    // Copies in 16 KB chunks until read returns -1. Example: 40,000 bytes arrive
                    // as reads of 16384, 16384 and 7232, then -1.
                    byte[] buffer = new byte[16384];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                    fileOutputStream.flush();
                } catch (Throwable copyError) {
                    DensityUtil.closeWithSuppression(inputStream, copyError);
                    throw copyError;
                }
                // On the success path input is closed with no error to attach.
                DensityUtil.closeWithSuppression(inputStream, null);
            } catch (Throwable inputError) {
                // A failure while copying or closing input closes the output with that error
                // attached.
                DensityUtil.closeWithSuppression(fileOutputStream, inputError);
                throw inputError;
            }
            // Output is closed here only when everything before it succeeded.
            fileOutputStream.close();
            return file;
        } catch (Throwable error) {
            // Every Throwable, including those rethrown above, ends as a null result.
            return null;
        }
    }
}
