package app.media;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The renderer of the editor preview (GlPreview). The player decodes into {@link #outputSurface}, whose
 * SurfaceTexture is bound to an external OES texture; every frame is drawn through a GlRenderer
 * built from the project settings of the shown clip (adjust uniforms, colour filter, crop curve,
 * rotation and mirror, background) and of the effect region at the playback position.
 *
 * Live edits write into adjustValues / parameters / fractions and into the linked program through
 * paramTable / effectRenderer / rangeChecker (all the current renderer). When the program lacks
 * the slot they set needsRedraw / redrawPending / pendingRedraw, and the next frame rebuilds the
 * renderer from these arrays.
 */
public final class GlSurface implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    public final GlPreview view;
    /** Surface size in pixels. */
    public int width;
    public int height;
    /** Adjust uniforms of the shown clip (copy of its cell matrix). */
    public float[] adjustValues = new float[0];
    /** Colour-filter weights of the shown clip. */
    public float[] parameters = new float[0];
    /** Effect values of the effect region at the playback position. */
    public float[] fractions = new float[0];
    public volatile boolean needsRedraw;
    public volatile boolean redrawPending;
    public volatile boolean pendingRedraw;
    /** Set after a layout change: the next frame rebuilds for the new size. */
    public volatile boolean ready;
    public GlRenderer glRenderer;
    /** A renderer prepared by an editing screen; released by that screen. */
    public GlRenderer pendingRenderer;
    public EffectProgram effectProgram;
    /** Until a program is linked the tables hold none: every slot reports false and callers flag a redraw. */
    private final GlShader noProgram = new GlShader();
    public GlShader paramTable = noProgram;
    public GlShader effectRenderer = noProgram;
    public GlShader rangeChecker = noProgram;
    /** Run once on the GL thread right after the next frame is drawn (e.g. reading its pixels). */
    public volatile Invokable pendingTask;
    /** 0 normal; 1 while cropping: the frame is drawn without its crop. */
    public volatile int renderMode;
    private int builtMode;
    /** Playback position in frame units, set by the activity as playback advances. */
    public volatile int currentFrame;
    public int startPosition;

    public int textureId;
    public SurfaceTexture surfaceTexture;
    public Surface outputSurface;
    private boolean frameAvailable;
    /** Output position in ms where the shown clip starts, its rotation and an extra turn on top. */
    public int duration;
    public int rotation;
    public int extraRotation;
    /** A rotation set before the GL surface existed; the first build applies it. */
    public boolean rotationPending;

    public AnimatedFrames project;
    /** Shown clip. */
    public int offsetIndex;
    /** Effect region at the playback position, -1 for none. */
    public int frameIndex = -1;
    /** Filter chosen on the filter screen, overriding the clip's while it is open (0 = none). */
    public int filterId;
    public boolean filterOverride;
    public boolean released;

    public GlSurface(GlPreview view) {
        this.view = view;
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        // A new EGL context: every GL object of the old one is gone.
        glRenderer = null;
        pendingRenderer = null;
        effectProgram = null;
        paramTable = effectRenderer = rangeChecker = noProgram;
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        textureId = tex[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        SurfaceTexture old = surfaceTexture;
        Surface oldSurface = outputSurface;
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        outputSurface = new Surface(surfaceTexture);
        final Surface created = outputSurface;
        view.post(() -> view.onSurfaceReady(created));
        if (oldSurface != null) oldSurface.release();
        if (old != null) old.release();
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int w, int h) {
        width = w;
        height = h;
        GLES20.glViewport(0, 0, w, h);
        needsRedraw = true;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        synchronized (this) {
            frameAvailable = true;
        }
        view.requestRender();
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        if (released) return;
        synchronized (this) {
            if (frameAvailable && surfaceTexture != null) {
                frameAvailable = false;
                surfaceTexture.updateTexImage();
            }
        }
        if (ready) {
            ready = false;
            needsRedraw = true;
        }
        AnimatedFrames p = project;
        if (p == null || width == 0 || height == 0) {
            GLES20.glClearColor(0f, 0f, 0f, 1f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            runPendingTask();
            return;
        }
        if (glRenderer == null || needsRedraw || redrawPending || pendingRedraw || builtMode != renderMode) {
            needsRedraw = redrawPending = pendingRedraw = false;
            build(p);
        }
        try {
            glRenderer.drawFrame(currentFrame, startPosition);
        } catch (GlException e) {
            // A broken program is rebuilt on the next frame instead of stopping the preview.
            glRenderer.release(true);
            glRenderer = null;
        }
        runPendingTask();
    }

    private void runPendingTask() {
        Invokable task = pendingTask;
        if (task != null) {
            pendingTask = null;
            task.invoke(null);
        }
    }

    /** Reloads the clip and region values from the project (on clip or region change). */
    public void load(AnimatedFrames p) {
        project = p;
        int clip = clamp(offsetIndex, p.cells.size());
        if (clip >= 0) {
            ParcelableData cell = (ParcelableData) p.cells.get(clip);
            adjustValues = cell.matrix != null ? cell.matrix.clone() : new float[0];
            if (!filterOverride) {
                filterId = cell.version;
                parameters = cell.weights != null ? cell.weights.clone() : new float[0];
            }
        }
        if (frameIndex >= 0 && frameIndex < p.regions.size()) {
            FrameRegion region = (FrameRegion) p.regions.get(frameIndex);
            fractions = region.values != null ? region.values.clone() : new float[0];
        } else {
            fractions = new float[0];
        }
        needsRedraw = true;
    }

    private static int clamp(int index, int size) {
        if (size <= 0) return -1;
        return Math.max(0, Math.min(index, size - 1));
    }

    /** Builds a fresh GlRenderer for the shown clip and the current effect region. */
    private void build(AnimatedFrames p) {
        if (glRenderer != null) glRenderer.release(true);
        builtMode = renderMode;
        rotationPending = false;
        GlShader r = new GlShader();
        int clip = clamp(offsetIndex, p.cells.size());
        int effectId = 0;
        if (frameIndex >= 0 && frameIndex < p.regions.size()) {
            effectId = ((FrameRegion) p.regions.get(frameIndex)).id;
        }
        CurvePoints curve = null;
        int rotation = 0;
        int sourceRotation = 0;
        boolean mirrored = false;
        int srcWidth = width;
        int srcHeight = height;
        if (clip >= 0) {
            if (renderMode != 1 && clip < p.curves.size()) curve = (CurvePoints) p.curves.get(clip);
            if (clip < p.rotations.size()) rotation = p.rotations.get(clip);
            if (clip < p.orientations.size()) sourceRotation = ((Number) p.orientations.get(clip)).intValue();
            if (clip < p.mirrors.size()) mirrored = (Boolean) p.mirrors.get(clip);
            if (clip < p.curves.size()) {
                CodePair size = p.getOffset(clip);
                if (size.first > 0 && size.second > 0) {
                    srcWidth = size.first;
                    srcHeight = size.second;
                }
            }
        }
        ColorPair background = view.renderState.colorPair != null ? view.renderState.colorPair : p.timeRange;
        r.configure(filterId, effectId, adjustValues, parameters.length > 0 ? parameters : null,
                fractions.length > 0 ? fractions : null, curve,
                new ColorPair(background.kind, background.color), rotation, sourceRotation, mirrored);
        r.createProgram(width, height, srcWidth, srcHeight, -1f, textureId, 0, 0);
        GLES20.glViewport(0, 0, width, height);
        glRenderer = r;
        paramTable = r;
        effectRenderer = r;
        rangeChecker = r;
        startPosition = currentFrame;
    }

    /** The drawing side: this renderer's texture, rotation and matrices. */
    public final GlSurface getSurface() {
        return this;
    }

    /** True once the GL surface and its texture exist. */
    public final boolean isReady() {
        return textureId != 0;
    }

    /** The next frame rebuilds the renderer, with the rotation now set. */
    public final void updateMatrices() {
        needsRedraw = true;
    }

    /** Frees every GL object; called on the GL thread when the view is destroyed. */
    public void release() {
        released = true;
        if (glRenderer != null) glRenderer.release(true);
        if (pendingRenderer != null) pendingRenderer.release(true);
        if (effectProgram != null) effectProgram.release(true);
        glRenderer = pendingRenderer = effectProgram = null;
        paramTable = effectRenderer = rangeChecker = noProgram;
        if (outputSurface != null) outputSurface.release();
        if (surfaceTexture != null) surfaceTexture.release();
        outputSurface = null;
        surfaceTexture = null;
        if (textureId != 0) GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        textureId = 0;
    }
}
