package app.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

/**
 * The overlay layer of a render: the timeline's overlays (layers) are drawn into bitmap through
 * canvas, scaled by scaleX/scaleY, and uploaded to texture program on textureUnit. GlRenderer
 * fills it on its first createProgram (initialized). As a cached resource, get gives what it holds.
 */
public final class ResourceHolder {
    public final Timeline2 timeline;
    public final int textureUnit;
    public final ArrayList<ScrubController> layers = new ArrayList<>();
    public Bitmap bitmap;
    public Canvas canvas;
    public int program;
    public int textureLocation = -1;
    public boolean uploaded;
    public boolean initialized;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public int frameNumber;
    public Object resource;

    public ResourceHolder(Timeline2 timeline, int textureUnit) {
        this.timeline = timeline;
        this.textureUnit = textureUnit;
    }

    public final Object get() {
        return this.resource;
    }

    public final void release() {
        if (this.bitmap != null) {
            this.bitmap.recycle();
        }
        this.layers.clear();
    }
}
