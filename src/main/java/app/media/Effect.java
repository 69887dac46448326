package app.media;

/**
 * A shader pass of the effect chain that stores count float values. Its subclasses use two sets
 * of names for the same pass methods; each name of a pair leads to the other, so a subclass
 * overrides one name of each pair.
 */
public abstract class Effect extends FlaggedBase {
    public final Object values;
    public final Object value;

    public Effect(int count) {
        super(count);
        this.values = new float[count];
        this.value = this.values;
    }

    /** The value to store at index for a new value; the value itself unless a pass adjusts it. */
    public float adjustValue(int index, float value) {
        return value;
    }

    public boolean requiresPass() {
        return false;
    }

    public void applyUniforms(int frame, int duration) {
        setUniforms(frame, duration);
    }

    public void setUniforms(int frame, int duration) {
        applyUniforms(frame, duration);
    }

    public void bindUniforms(int totalPasses, GlRenderer renderer) {
        bindUniformLocations(totalPasses, renderer);
    }

    public void bindUniformLocations(int totalPasses, GlRenderer renderer) {
        bindUniforms(totalPasses, renderer);
    }

    public String getShaderSource() {
        return getVertexShader();
    }

    public String getVertexShader() {
        return getShaderSource();
    }

    public String getExtraShaderSource() {
        return getFragmentShader();
    }

    public String getFragmentShader() {
        return getExtraShaderSource();
    }

    public boolean isEnabled() {
        return isActive();
    }
}
