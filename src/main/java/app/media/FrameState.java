package app.media;

import android.graphics.Path;

/**
 * The transform of one animation frame: alpha, scale, translation, rotation and tilt, an optional
 * clip to clipPath, and the text effect drawn with it.
 */
public final class FrameState {
    public TextDrawer effect;
    public float alpha;
    public float scaleX;
    public float scaleY;
    public float translateX;
    public float translateY;
    public float rotation;
    public float tiltX;
    public float tiltY;
    public boolean clip;
    public final Path clipPath = new Path();
    /** The shape path of a shape animation; a new shape starts a fresh one. */
    public Path path = this.clipPath;
}
