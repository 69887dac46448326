/*
 * Background job that reports whether a FrameSpec's uri has an audio track, returned as a Boolean.
 * It opens the uri with MediaMetadataRetriever and falls back to a read-only file descriptor when
 * that throws. Any failure gives false.
 */
package app.media;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class VideoTrackCheckJob extends SuspendBlock implements BiInvokable {

    public final VideoEditorActivity activity;
    public final FrameSpec fileItem;

    public VideoTrackCheckJob(final VideoEditorActivity activity, final FrameSpec fileItem, final TaskContinuation completion) {
        super(2, completion);
        this.activity = activity;
        this.fileItem = fileItem;
    }

    @Override
    public final TaskContinuation create(final TaskContinuation completion, final Object value) {
        return new VideoTrackCheckJob(activity, fileItem, completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // p1 is cast to KeyProvider, but create does not use it; the new copy runs at once.
        return ((VideoTrackCheckJob) create((TaskContinuation) p2, (KeyProvider) p1)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // A failed earlier result is rethrown before any media is opened.
        AdsUtils.rethrowIfError(result);
        final Context context = activity.getApplicationContext();
        final Uri uri = fileItem.uri;
        boolean hasAudio = false;
        // Starts as null so the finally block releases only a retriever that was actually created.
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
            } catch (final RuntimeException e) {
                // Fall back to opening the content through a file descriptor
                retriever.release();
                // A fresh retriever replaces the one released above before the descriptor is
                // tried.
                retriever = new MediaMetadataRetriever();
                final ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");
                // Without a descriptor the original exception is rethrown, and the outer catch
                // turns it into false.
                if (pfd == null) throw e;
                try {
                    retriever.setDataSource(pfd.getFileDescriptor());
                } finally {
                    // The descriptor is closed once the retriever has tried to take its data source.
                    pfd.close();
                }
            }
            // Key 16 is MediaMetadataRetriever's has-audio key, which reads "yes" when a track
            // exists; a null value also yields false.
            hasAudio = "yes".equals(retriever.extractMetadata(16));
        } catch (final Exception e2) {
            // Any exception, including an IOException from opening the descriptor, reports no
            // audio.
            hasAudio = false;
        } finally {
            if (retriever != null) {
                try {
                    // Errors from release are swallowed so the computed result is still returned.
                    retriever.release();
                } catch (final Exception ignored) {
                }
            }
        }
        return Boolean.valueOf(hasAudio);
    }

}
