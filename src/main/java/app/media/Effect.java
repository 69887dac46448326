package app.media;

/**
 * A shader pass of the effect chain that stores count float values. Its subclasses use two sets
 * of names for the same pass methods; each name of a pair leads to the other, so a subclass
 * overrides one name of each pair.
 */
public abstract class Effect extends FlaggedBase {
    public final Object value;

    public Effect(int count) {
        super(count);
        this.value = this.values;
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

    public String getKey() {
        return getShaderSource();
    }

    public String getEncodedSource() {
        return getExtraShaderSource();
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
