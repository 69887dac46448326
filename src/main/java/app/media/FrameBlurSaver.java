/*
 * Coroutine body that grabs one frame from the dialog's video URI as a bitmap, optionally passes
 * it through one of six transformations chosen by blurLevel, and saves it as a PNG in the
 * activity's output directory. The load is submitted and then awaited with get() inside the
 * coroutine. On success the file is returned, and the frame's width-to-height ratio is written
 * into the shared FloatRef the caller supplied. On any failure it returns null, and the future is
 * cleared on every path.
 */
package app.media;

import android.graphics.Bitmap;

import com.talribex.videoeditor.App;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class FrameBlurSaver extends SuspendLambda implements Function2 {

    public final FramePickerDialog dialog;

    /**
     * Values 1 to 6 each select a transformation; any other value saves the frame untransformed.
     */
    public final int blurLevel;

    /**
     * Output slot shared with the caller: it is written only when a file is saved, so its value is
     * meaningful only after a non-null result.
     */
    public final Ref.FloatRef aspectHolder;

    public FrameBlurSaver(FramePickerDialog framePickerDialog, int n, Ref.FloatRef floatHolder, Continuation continuation) {
        super(2, continuation);
        this.dialog = framePickerDialog;
        this.blurLevel = n;
        this.aspectHolder = floatHolder;
    }

    @Override
    public final Continuation create(Continuation continuation, Object object) {
        // Each run needs a fresh instance bound to the new continuation, so the captured dialog,
        // level and holder are copied over.
        return new FrameBlurSaver(dialog, blurLevel, aspectHolder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        FramePickerDialog framePickerDialog = this.dialog;
        ObjectsUtil.rethrowIfError(object);
        FrameFuture future = null;
        try {
            VideoEditorActivity videoEditorActivity = framePickerDialog.lifecycleOwner;
            TypedRequestBuilder request = (TypedRequestBuilder) ((TypedRequestBuilder) com.bumptech.glide.g.q(videoEditorActivity)
                    .get(videoEditorActivity).asBitmap().load(framePickerDialog.videoUri).withDefaults())
                    .cacheStrategy(CacheStrategy.FRAME_STRATEGY);
            // Levels 2/3 and 5/6 pair one transformation type at fractions 0.14 and 0.28, while 1
            // and 4 use parameterless transformations.
            switch (this.blurLevel) {
                case 1: {
                    request.transform(new FrameTransformation(), true);
                    break;
                }
                case 2: {
                    request.transform(new FractionTransformation(0.14f), true);
                    break;
                }
                case 3: {
                    request.transform(new FractionTransformation(0.28f), true);
                    break;
                }
                case 4: {
                    request.transform(new AlternateFrameTransformation(), true);
                    break;
                }
                case 5: {
                    request.transform(new FractionCropTransformation(0.14f), true);
                    break;
                }
                case 6: {
                    request.transform(new FractionCropTransformation(0.28f), true);
                    break;
                }
                default:
                    break;
            }
            future = request.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
            // get() waits for the load to finish; a failed load surfaces as an unchecked exception
            // caught below.
            Bitmap bitmap = (Bitmap) future.get();
            if (bitmap != null) {
                // The name is "ICF_" followed by the current time in milliseconds. PNG is
                // lossless, so the quality value 95 has no effect on the output.
                File file = MiscUtils.saveBitmap(new File(videoEditorActivity.outputDir, "ICF_" + Calendar.getInstance().getTimeInMillis()),
                        bitmap, Bitmap.CompressFormat.PNG, 95);
                // The cast makes the division happen in float: a 1920x1080 frame gives 1.7778,
                // whereas integer division would give 1.
                this.aspectHolder.element = (float) bitmap.getWidth() / bitmap.getHeight();
                return file;
            }
        }
        catch (FileNotFoundException | RuntimeException ignored) {
            // no file is returned when the frame cannot be loaded or written
        }
        finally {
            // The finally block runs after the file has been written, so the bitmap is no longer
            // needed when the future is cleared; if submit threw, future is still null and nothing
            // is cleared.
            if (future != null) {
                com.bumptech.glide.g.k(App.instance).clear(future);
            }
        }
        // Reached when the bitmap is null, the load fails (FrameFuture rethrows it unchecked) or the
        // file cannot be written.
        return null;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope scope = (CoroutineScope) object;
        // Pairs with create: the scope argument is ignored, and the fresh instance is started with
        // Unit as its resume value.
        return ((FrameBlurSaver) this.create((Continuation) object2, scope)).invokeSuspend(Unit.INSTANCE);
    }
}
