/*
 * Renders a media item's frame sequence as an overlay layer on a timeline canvas. draw() allocates
 * one ARGB frame bitmap on first use, and skips the layer if that allocation fails. drawContent()
 * seeks once from the timeline time, then fills the bitmap from the sequence at the current
 * position, scales it into the bounds and steps the position forward, wrapping at the end.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.talribex.videoeditor.App;
import com.talribex.videoeditor.raw.d;

public final class PlaybackLayer extends OverlayDrawer {

    public final FrameSequence sequence;
    public boolean started;
    public Bitmap frameBitmap;
    public boolean initialized;

    public PlaybackLayer(ColorItem media, int l, int t, byte frameRate) {
        super(media, l, t);

        Context context = App.instance;

        this.sequence = new FrameSequence(context, (int) this.boundsWidth, (int) this.boundsHeight, media.rawResource());
        // Source frames advanced per output frame. A 60 fps source on a 30 fps timeline steps 2
        // frames per draw.
        this.sequence.scale = (float) this.sequence.frameRate / (float) frameRate;
    }

    @Override
    public final void drawContent(Canvas canvas, int time, int rate) {
        if (!started) {
            // Time relative to the item's start, where startPos is scaled by rate. It is wrapped
            // into the sequence length to pick the starting frame.
            int offsetTime = time - (int) (media.startPos * rate);
            int frameDurationMs = (int) (1000f / (float) this.sequence.frameRate);
            int totalDurationMs = this.sequence.frameCount * frameDurationMs;

            float progress = totalDurationMs == 0 ? 0f : (float) (offsetTime % totalDurationMs) / totalDurationMs;
            this.sequence.seek(progress);

            started = true;
        }

        d.d(
            this.sequence.nativeHandle,
            (int) this.sequence.position,
            this.frameBitmap,
            this.sequence.width,
            this.sequence.height,
            this.frameBitmap.getRowBytes()
        );

        canvas.drawBitmap(this.frameBitmap, null, this.bounds, this.paint);

        // Wraps to the first frame when the next step would pass the end. For example, 10 frames,
        // scale 2 and position 8 give 10, which is not below 10, so the position resets to 0.
        if (this.sequence.position + this.sequence.scale < (float) this.sequence.frameCount) {
            this.sequence.position += this.sequence.scale;
        } else {
            this.sequence.position = 0f;
        }
    }

    @Override
    public final void draw(Canvas canvas, int time, int rate) {
        if (!initialized) {
            // Set before allocating so a failed allocation is not retried on every draw.
            this.initialized = true;

            Bitmap bitmap = null;
            try {
                bitmap = Bitmap.createBitmap(this.sequence.width, this.sequence.height, Bitmap.Config.ARGB_8888);
            } catch (Throwable e) {
                // Allocation failure leaves the layer without a frame, so it is not drawn
            }
            this.frameBitmap = bitmap;
        }

        if (this.frameBitmap == null) {
            return;
        }

        super.draw(canvas, time, rate);
    }

    @Override
    public final void clear() {
        // Recycles the frame bitmap and resets the sequence.
        this.releaseFrame();
        this.sequence.reset();
    }

    @Override
    public final void releaseFrame() {
        if (this.frameBitmap != null) {
            this.frameBitmap.recycle();
        }

        this.frameBitmap = null;
    }
}
