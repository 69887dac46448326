package app.media;

import android.graphics.Bitmap;

import com.talribex.videoeditor.raw.d;

/**
 * The tasks of an AnimatedBitmapDrawable. Kind 2 runs on the decode pool and renders the next
 * frame into nextFrame; kind 0 then runs on the main thread to show it; kind 1 runs on the main
 * thread after a release and lets refresh free the sequence and the frames.
 */
public final class DecodeTask implements Runnable {
    public final AnimatedBitmapDrawable drawable;
    public final int kind;

    public DecodeTask(AnimatedBitmapDrawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AnimatedBitmapDrawable drawable = this.drawable;
        switch (this.kind) {
            case 0:
                if (drawable.releaseRequested) {
                    drawable.pendingTask = null;
                    drawable.refresh();
                } else if (drawable.getCallback() != null) {
                    drawable.invalidateSelf();
                }
                return;
            case 1:
                drawable.refresh();
                return;
            default:
                FrameSequence sequence = drawable.frameSequence;
                if (drawable.releaseRequested || sequence.nativeHandle == 0) {
                    AnimatedBitmapDrawable.mainHandler.post(drawable.releaseTask);
                    return;
                }
                // The previous frame is no longer drawn, so its bitmap takes the new frame.
                Bitmap bitmap = drawable.previousFrame;
                if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() != sequence.width || bitmap.getHeight() != sequence.height) {
                    bitmap = Bitmap.createBitmap(sequence.width, sequence.height, Bitmap.Config.ARGB_8888);
                }
                d.d(sequence.nativeHandle, (int) sequence.position, bitmap, sequence.width, sequence.height, bitmap.getRowBytes());
                if (sequence.position + sequence.scale < sequence.frameCount) {
                    sequence.position += sequence.scale;
                } else {
                    sequence.position = 0.0f;
                }
                drawable.nextFrame = bitmap;
                AnimatedBitmapDrawable.mainHandler.post(drawable.decodeTask);
                return;
        }
    }
}
