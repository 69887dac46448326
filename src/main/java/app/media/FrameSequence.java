package app.media;

import android.content.Context;

import com.talribex.videoeditor.raw.d;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An animated sticker opened by the native renderer from a raw resource, drawn at width x height.
 * position is the current frame, advanced by scale frames per drawn frame. A sticker the renderer
 * cannot open has nativeHandle 0 and no frames.
 */
public final class FrameSequence {
    public long nativeHandle;
    public final int width;
    public final int height;
    public final int frameCount;
    public final int frameRate;
    public float position;
    public float scale = 1.0f;

    public FrameSequence(Context context, int width, int height, int rawRes) {
        this.width = width;
        this.height = height;
        int[] info = new int[4];
        long handle = 0;
        try (InputStream in = context.getResources().openRawResource(rawRes)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            handle = d.b(out.toByteArray(), String.valueOf(rawRes), info);
        } catch (IOException | RuntimeException e) {
            handle = 0;
        }
        this.nativeHandle = handle;
        // info holds the sticker's own width and height, then its frame count and frame rate.
        this.frameCount = handle == 0 ? 0 : info[2];
        this.frameRate = handle == 0 ? 0 : info[3];
    }

    /** Moves to the frame at progress, 0 to 1, of the animation. */
    public final void seek(float progress) {
        float frame = progress * this.frameCount;
        this.position = Math.max(0.0f, Math.min(frame, Math.max(0, this.frameCount - 1)));
    }

    /** Releases the native sticker; later draws find nativeHandle 0. */
    public final void reset() {
        long handle = this.nativeHandle;
        this.nativeHandle = 0;
        if (handle != 0) {
            d.a(handle);
        }
    }
}
