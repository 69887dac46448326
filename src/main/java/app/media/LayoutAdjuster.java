package app.media;

/**
 * A shader effect driven by a few float parameters. setValue stores parameter i after
 * adjustOffset has mapped it; the shader comes as a key and an encoded source, which the renderer
 * resolves.
 */
public abstract class LayoutAdjuster {
    public final int count;
    public Object values;

    public LayoutAdjuster(int count) {
        this.count = count;
        this.values = new float[count];
    }

    public abstract float adjustOffset(int i, float f);

    /**
     * False when i is not one of this effect's parameters.
     */
    public final boolean setValue(int i, float f) {
        if (i < 0 || i >= this.count) {
            return false;
        }
        ((float[]) this.values)[i] = adjustOffset(i, f);
        return true;
    }

    public final void setParameter(int i, float f) {
        setValue(i, f);
    }

    /**
     * Looks up the uniforms the effect sets; the renderer's program must be in use.
     */
    public void bindUniforms(int width, GlRenderer renderer) {
    }

    public final void attach(int width, GlRenderer renderer) {
        bindUniforms(width, renderer);
    }

    /**
     * Its uniforms follow the playback position, so frames must be redrawn as time passes.
     */
    public boolean isAnimated() {
        return true;
    }

    public boolean isTimeDriven() {
        return isAnimated();
    }

    public String getPrimaryText() {
        return null;
    }

    public String getSecondaryText() {
        return null;
    }

    public String getSourceBody() {
        return getPrimaryText();
    }

    public String getShaderBody() {
        return getSecondaryText();
    }

    public final String getKey() {
        return getSourceBody();
    }

    /** The encoded source; an effect with several sources picks one here. */
    public String getSourceHeader() {
        return getShaderBody();
    }

    public final String getEncodedSource() {
        return getSourceHeader();
    }
}
