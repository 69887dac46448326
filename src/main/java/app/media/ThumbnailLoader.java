/*
 * Runs as a coroutine: invoke creates a fresh instance bound to the same VideoTrimView and scope,
 * then calls invokeSuspend. Both loading paths size the cells from the view's measured width and
 * append one bitmap or null per cell to the view's frames list, posting a redraw after each.
 * Either path stops early when the scope check fails or the view is released. On normal completion
 * the view's frameJob is cleared, and the retriever path may hand its open retriever over to the
 * view.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that fills trimView.frames with one thumbnail per cell. With no videoSource it
 * decodes frames from videoPath through MediaMetadataRetriever; otherwise it requests each frame
 * from frameLoader.
 */
public final class ThumbnailLoader extends SuspendLambda implements Function2 {
    /**
     * Set by create to the coroutine scope. It is re-checked with hasConsent before every cell, so
     * a failed check ends loading between frames.
     */
    public Object scope;
    public final VideoTrimView view;

    public ThumbnailLoader(VideoTrimView view, Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    /**
     * Each call yields a new instance, so separate runs never share the scope field.
     */
    @Override
    public final Continuation create(Continuation continuation, Object value) {
        ThumbnailLoader thumbnailLoader = new ThumbnailLoader(view, continuation);
        thumbnailLoader.scope = value;
        return thumbnailLoader;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ThumbnailLoader) create((Continuation) continuation, (CoroutineScope) coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // A failed result is rethrown before any view state is touched.
            AdsUtils.rethrowIfError(result);
            CoroutineScope scope = (CoroutineScope) this.scope;
            VideoTrimView trimView = view;
            ArrayList segments = trimView.videoSource;
            if (segments == null) {
                AnimatedFrames source = trimView.videoPath;
                // Cells are 40dp wide with 8dp trimmed from each side. With 1000px available and
                // 120px cells, frameCount is 8 and rangeProgress is ceil(125) = 125. Width is cast
                // to int before the division.
                int thumbSize = DensityUtil.dpToPxInt(40);
                float availableWidth = (float) (trimView.getMeasuredWidth() - DensityUtil.dpToPx(16.0f));
                trimView.frameCount = (int) availableWidth / thumbSize;
                trimView.rangeProgress = (int) Math.ceil((double) availableWidth / trimView.frameCount);
                Rect targetRect = new Rect();
                Canvas canvas = new Canvas();
                int count = trimView.frameCount;
                int i = 0;
                Uri currentUri = null;
                MediaMetadataRetriever retriever = null;
                frameLoop:
                while (true) {
                    if (i < count && AdsUtils.hasConsent(scope) && !trimView.released) {
                        // Maps cell i to a fraction of the source's frame duration; getStartTicks
                        // turns that into the target time matched against clip ends below.
                        int frameTargetTime = source.getStartTicks((int) ((((float) i) / ((float) trimView.frameCount)) * ((float) source.getFrameDuration())));
                        ArrayList durations = source.durations;
                        int size = durations.size();
                        int frameIndex = 0;
                        int durationSum = 0;
                        int frameTime;
                        // Find the segment containing the target time and the position inside it
                        while (true) {
                            // If the target lies past every clip, the frame falls back to clip 0
                            // at time 0.
                            if (frameIndex >= size) {
                                frameTime = 0;
                                frameIndex = 0;
                                break;
                            }
                            int frameEnd = source.getClipDuration(frameIndex) + durationSum;
                            if (frameTargetTime < frameEnd) {
                                float trimStart = ((Number) source.trimStarts.get(frameIndex)).floatValue();
                                // With clip lengths 3000 and 5000 and a target of 4000, clip 0
                                // ends at 3000 and is skipped; clip 1 ends at 8000, so frameTime
                                // is durations[1] * trimStarts[1] + 1000.
                                frameTime = (int) (((Number) durations.get(frameIndex)).floatValue() * trimStart) + frameTargetTime - durationSum;
                                break;
                            }
                            frameIndex++;
                            durationSum = frameEnd;
                        }
                        Uri frameUri = (Uri) source.uris.get(frameIndex);
                        loadFrame: {
                            // One retriever is reused while consecutive cells come from the same
                            // uri; switching uri releases the old one first.
                            if (!frameUri.equals(currentUri)) {
                                if (retriever != null) {
                                    retriever.release();
                                }
                                Context context = trimView.getContext();
                                if (context == null) {
                                    // Without a context loading ends here, the retriever is neither kept nor released again
                                    break frameLoop;
                                }
                                retriever = new MediaMetadataRetriever();
                                // Emptying the rect forces the crop placement to be recomputed for
                                // the new source, whose frame size may differ.
                                targetRect.set(0, 0, 0, 0);
                                try {
                                    retriever.setDataSource(context, frameUri);
                                    currentUri = frameUri;
                                } catch (Exception e) {
                                    retriever.release();
                                    retriever = null;
                                    // currentUri is still updated on failure, so later cells from
                                    // the same uri are not retried and get null frames instead.
                                    currentUri = frameUri;
                                }
                            }
                            Bitmap frame;
                            if (retriever != null) {
                                try {
                                    // getFrameAtTime takes microseconds, hence the factor of 1000;
                                    // option 2 is MediaMetadataRetriever.OPTION_CLOSEST_SYNC.
                                    frame = retriever.getFrameAtTime(frameTime * 1000L, 2);
                                } catch (Exception e) {
                                    frame = null;
                                }
                            } else {
                                frame = null;
                            }
                            Bitmap.Config frameConfig = frame != null ? frame.getConfig() : null;
                            Bitmap scaled;
                            // getConfig can return null, and such a frame is treated like a
                            // missing one.
                            if (frame != null && frameConfig != null) {
                                scaled = Bitmap.createBitmap(trimView.rangeProgress, thumbSize, frameConfig);
                                canvas.setBitmap(scaled);
                                // The scale is the larger of the two axis ratios, so the frame
                                // covers the whole cell and the overflow is cropped evenly. For a
                                // 100 by 100 cell and a 400 by 200 frame the scale is 0.5, giving
                                // 200 by 100 placed at (-50, 0, 150, 100).
                                if (targetRect.isEmpty()) {
                                    float baseScale = ((float) trimView.rangeProgress) / ((float) frame.getWidth());
                                    float scaleY = ((float) thumbSize) / ((float) frame.getHeight());
                                    if (!(baseScale > scaleY)) {
                                        baseScale = scaleY;
                                    }
                                    int dstWidth = (int) (((float) frame.getWidth()) * baseScale);
                                    int dstHeight = (int) (((float) frame.getHeight()) * baseScale);
                                    int dstLeft = (trimView.rangeProgress - dstWidth) / 2;
                                    int dstTop = (thumbSize - dstHeight) / 2;
                                    targetRect.set(dstLeft, dstTop, dstWidth + dstLeft, dstHeight + dstTop);
                                }
                                canvas.drawBitmap(frame, (Rect) null, targetRect, null);
                                // The decoded frame is recycled once it has been drawn into the
                                // cell bitmap.
                                frame.recycle();
                            } else {
                                scaled = null;
                            }
                            // A null entry still takes a slot, so the index in frames keeps
                            // matching the cell index.
                            trimView.frames.add(scaled);
                            // postInvalidate can be called off the UI thread, unlike invalidate.
                            trimView.postInvalidate();
                            i++;
                            continue;
                        }
                    }
                    // Reached when every cell is done, the scope check fails or the view is
                    // released. The open retriever passes to the view only when needMediaExtractor
                    // is set and the scope check still holds; otherwise it is released here.
                    if (trimView.needMediaExtractor && AdsUtils.hasConsent(scope)) {
                        trimView.retriever = retriever;
                        break;
                    }
                    if (retriever != null) {
                        retriever.release();
                    }
                    break;
                }
            } else {
                Bitmap frame;
                int size = segments.size();
                int totalDuration = 0;
                for (int index = 0; index < size; index++) {
                    totalDuration += ((ClipItem) segments.get(index)).duration;
                }
                int thumbSize = DensityUtil.dpToPxInt(40);
                float availableWidth = (float) (trimView.getMeasuredWidth() - DensityUtil.dpToPx(16.0f));
                trimView.frameCount = (int) availableWidth / thumbSize;
                trimView.rangeProgress = (int) Math.ceil((double) (availableWidth / ((float) trimView.frameCount)));
                // Cells are evenly spaced in time across all clips: a total of 10000 over 8 cells
                // gives a step of 1250, so cell 3 targets 3750.
                long durationStep = (long) totalDuration / trimView.frameCount;
                FrameLoader loader = trimView.frameLoader;
                TypedRequestBuilder load;
                TypedRequestBuilder override;
                FrameFuture dataSource;
                int count = trimView.frameCount;
                int i = 0;
                while (i < count && AdsUtils.hasConsent(scope) && !trimView.released) {
                    frame = null;
                    try {
                        // findIndex picks the clip used for this cell's time, and its uri is the
                        // one loaded.
                        int clipIndex = DelegateBase.findIndex((int) (i * durationStep), segments);
                        load = loader.newBuilder().load(((ClipItem) segments.get(clipIndex)).uri);
                        // The request is sized to one cell and center-cropped, matching the crop
                        // done by hand on the retriever path.
                        override = (TypedRequestBuilder) load.override(trimView.rangeProgress, thumbSize);
                        override.getClass();
                        dataSource = ((TypedRequestBuilder) override.transform(new CenterCropTransform())).submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
                        frame = (Bitmap) dataSource.get();
                        // Only requests that returned without throwing are recorded in mediaTasks.
                        trimView.mediaTasks.add(dataSource);
                    } catch (Exception e) {
                        // A frame that fails to load stays empty
                    }
                    trimView.frames.add(frame);
                    trimView.postInvalidate();
                    i++;
                }
            }
            // This is skipped when an exception escapes, since the catch below rethrows it.
            view.frameJob = null;
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
