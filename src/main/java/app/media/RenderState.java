package app.media;

import android.graphics.Bitmap;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import androidx.media3.common.Player;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * What a render keeps between frames. For a slideshow export (a VideoTimeline): the effect
 * renderer of the current clip (clipIndex), the two clip bitmaps in slotA and slotB, their
 * textures and the overlay layer. For a video export (an AnimatedFrames): the external texture
 * the decoder draws into (textureId), the renderer built by prepare for frame frameIndex, the
 * playback time timeMs of duration and the overlay layer. For a video sink: the frames queued
 * for release (pendingFrames) and the listeners told on executor.
 */
public final class RenderState {
    // Slideshow export.
    public Object timeline;
    public Object renderer;
    public Object overlay;
    public Object textureIds;
    public Object slotA;
    public Object slotB;
    public int clipIndex = -1;

    // Video export.
    public int textureId;
    public GlRenderer glRenderer;
    public ResourceHolder resourceHolder;
    public int timeMs;
    public int duration;
    public int startPosition;
    public int frameIndex = -1;
    public int offsetIndex;
    public int outputWidth;
    public int outputHeight;
    public final Output output = new Output();

    // Video sink.
    public Executor executor;
    public final ArrayDeque pendingFrames = new ArrayDeque();
    public Player.Listener listener;
    public FrameRenderListener frameListener;

    /** The texture the frames are drawn from (index) and the renderer drawing them (handle). */
    public static final class Output {
        public int index = -1;
        public Object handle;
    }

    /** Needs the encoder's EGL context current: the textures are made here. */
    public RenderState(VideoTimeline config) {
        Timeline2 timeline = config;
        this.timeline = config;
        int[] ids = new int[3];
        GLES20.glGenTextures(3, ids, 0);
        this.textureIds = ids;
        TextureEffectRenderer effectRenderer = new TextureEffectRenderer();
        this.renderer = effectRenderer;
        if (timeline.hasOverlays()) {
            // Units 0 and 1 hold the two clip textures.
            this.overlay = new ResourceHolder(timeline, 2);
        }
        // frameHeight is the frame's width and frameWidth its height, as VideoEncoder reads them.
        this.slotA = new ActionCallback2(0, Bitmap.createBitmap(timeline.frameHeight, timeline.frameWidth, Bitmap.Config.ARGB_8888));
        this.slotB = new ActionCallback2(1, Bitmap.createBitmap(timeline.frameHeight, timeline.frameWidth, Bitmap.Config.ARGB_8888));
    }

    /** Needs the encoder's EGL context current: the external texture is made here. */
    public RenderState(AnimatedFrames frames) {
        int[] ids = new int[2];
        GLES20.glGenTextures(2, ids, 0);
        this.textureId = ids[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, this.textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        this.output.index = this.textureId;
        this.duration = (int) frames.getFrameDuration();
        this.glRenderer = new GlRenderer();
        if (frames.hasOverlays()) {
            // The external texture takes unit 2 when there is an overlay (GlRenderer.bindTexture).
            this.resourceHolder = new ResourceHolder(frames, 1);
            this.outputHeight = ids[1];
        }
    }

    /**
     * Sets glRenderer up for frame frameIndex of frames, seen through clip offsetIndex: the clip's
     * adjustments, filter, curve, rotation and mirroring and the effect region of the frame, as the
     * preview does.
     */
    public final void prepare(AnimatedFrames frames) {
        GlRenderer renderer = this.glRenderer;
        renderer.overlay = this.resourceHolder;
        int clip = frames.cells.isEmpty() ? -1 : Math.max(0, Math.min(this.offsetIndex, frames.cells.size() - 1));
        float[] adjust = null;
        float[] filter = null;
        int filterId = 0;
        CurvePoints curve = null;
        int rotation = 0;
        int sourceRotation = 0;
        boolean mirrored = false;
        if (clip >= 0) {
            ParcelableData cell = (ParcelableData) frames.cells.get(clip);
            adjust = cell.matrix;
            filterId = cell.version;
            filter = cell.weights;
            curve = (CurvePoints) frames.curves.get(clip);
            rotation = ((Number) frames.rotations.get(clip)).intValue();
            sourceRotation = ((Number) frames.orientations.get(clip)).intValue();
            mirrored = (Boolean) frames.mirrors.get(clip);
        }
        int effectId = 0;
        float[] effect = null;
        if (this.frameIndex >= 0 && this.frameIndex < frames.regions.size()) {
            FrameRegion region = (FrameRegion) frames.regions.get(this.frameIndex);
            effectId = region.id;
            effect = region.values;
        }
        ColorPair background = frames.timeRange;
        renderer.configure(filterId, effectId, adjust, filter, effect, curve, new ColorPair(background.kind, background.color), rotation, sourceRotation, mirrored);
        this.output.handle = renderer;
    }
}
