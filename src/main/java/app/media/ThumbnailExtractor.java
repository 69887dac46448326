/*
 * Suspend block that fills bitmaps with thumbnails for a list of URIs. Each thumbnail is taken at
 * that entry's fraction × duration, using one MediaMetadataRetriever and one Canvas for the whole
 * list. uris, fractions and durations are read by the same index. create makes a copy bound to a
 * scope, and invoke creates one and runs it at once. Failures are logged, and the retriever is
 * released on both paths.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;

public final class ThumbnailExtractor extends SuspendBlock implements PairFunction {
    public Object scope;
    public final ArrayList uris;
    public final Context context;
    public final ArrayList fractions;
    public final ArrayList durations;
    public final ArrayList bitmaps;

    public ThumbnailExtractor(ArrayList uris, Context context, ArrayList fractions, ArrayList durations, ArrayList bitmaps, TaskContinuation continuation) {
        super(2, continuation);
        this.uris = uris;
        this.context = context;
        this.fractions = fractions;
        this.durations = durations;
        this.bitmaps = bitmaps;
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuation, Object obj) {
        ArrayList arrayList = this.durations;
        ArrayList arrayList2 = this.bitmaps;
        ThumbnailExtractor thumbnailExtractor = new ThumbnailExtractor(this.uris, this.context, this.fractions, arrayList, arrayList2, continuation);
        thumbnailExtractor.scope = obj;
        return thumbnailExtractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList arrayList = this.uris;
        DeveloperServicesSuspend.rethrowIfError(obj);
        kotlinx.coroutines.CoroutineScope taskScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            Canvas canvas = new Canvas();
            int size = arrayList.size();
            Uri uri = null;
            for (int i = 0; i < size; i++) {
                Bitmap bitmap;
                // Only the first 70 entries get a thumbnail; the rest are added as null.
                if (i < 70) {
                    // The data source is only set when the URI differs from the previous one, so
                    // consecutive entries from one video reuse it.
                    if (!CodecUtils.areEqual(arrayList.get(i), uri)) {
                        mediaMetadataRetriever.setDataSource(this.context, (Uri) arrayList.get(i));
                        uri = (Uri) arrayList.get(i);
                    }
                    // Position is (long)(fraction × duration) × 1000. A fraction of 0.5 of 4000
                    // gives 2000, then 2,000,000; the product is truncated before the multiply.
                    bitmap = ExportHelper.extractThumbnail(canvas, mediaMetadataRetriever, (long) (((Number) this.fractions.get(i)).floatValue() * ((Number) this.durations.get(i)).floatValue()) * 1000);
                } else {
                    bitmap = null;
                }
                // Exactly one entry is added per processed index, keeping bitmaps aligned with
                // uris.
                this.bitmaps.add(bitmap);
                // The loop stops early when this check on the scope returns false; entries already
                // added stay.
                if (!DeveloperServicesSuspend.hasConsent(taskScope)) {
                    break;
                }
            }
            mediaMetadataRetriever.release();
            return VoidResult.INSTANCE;
        } catch (Exception e) {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
            return new Integer(Log.e("videoEditorDebug", "", e));
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope taskScope = (kotlinx.coroutines.CoroutineScope) obj;
        // Builds a new block for the given scope and runs it right away with VoidResult as input.
        return ((ThumbnailExtractor) create((TaskContinuation) obj2, taskScope)).invokeSuspend(VoidResult.INSTANCE);
    }
}
