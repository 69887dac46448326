package app.media;

import android.opengl.GLES20;

/**
 * Base of the colour-filter passes that GlRenderer places in mainFilter. A pass owns one float
 * parameter array (params), optional textures and the uniform handles its subclass looks up.
 *
 * GlRenderer talks to a pass through a fixed set of calls; subclasses (ShaderFilterPass,
 * ShaderProgram2) override the hook methods that those calls forward to:
 * - bindUniforms(width, renderer): after the program is linked; creates the pass textures and
 *   forwards to loadLocations / lookupLocations.
 * - applyUniforms(position, rotation): before every draw; forwards to bindUniforms(int, int).
 * - getKey() / getEncodedSource(): the encoded uniform declarations and the encoded body that are
 *   spliced into the fragment shader.
 * - setValue(slot, value): live parameter change; passes the value through scaleValue and
 *   computeUniform, like the constructors do.
 */
public abstract class FilterPass {
    /** The float parameters of the pass (a float[]; slot 0 is the strength). */
    public Object params = new float[4];
    /** Texture names bound by bindUniforms(int, int); filled by the subclass lookups. */
    public final int[] textures;
    /** Texture name created for the subclass to load its lookup image into. */
    public int program;
    /** Second texture name, for passes that sample a layer texture. */
    public int layer;
    /** Target id GlRenderer stores before bindUniforms(int, GlRenderer). */
    public int index;

    public FilterPass(int textureCount) {
        this.textures = new int[Math.max(0, textureCount)];
    }

    /** Links the pass to a freshly built program: creates the textures, then looks up locations. */
    public void bindUniforms(int width, GlRenderer renderer) {
        if (textures.length > 0 && program == 0) {
            int[] names = new int[2];
            GLES20.glGenTextures(2, names, 0);
            program = names[0];
            layer = names[1];
        }
        loadLocations(width, renderer);
        lookupLocations(width, renderer);
    }

    /** Sets the uniforms of the pass for the next draw. */
    public void applyUniforms(int position, int rotation) {
        bindUniforms(position, rotation);
    }

    /** Subclass hook: uploads the uniforms (program must be current). */
    public void bindUniforms(int position, int rotation) {
    }

    /** Subclass hook: looks up uniform locations and loads textures. */
    public void loadLocations(int width, GlRenderer renderer) {
    }

    /** Subclass hook, alternative name of loadLocations. */
    public void lookupLocations(int width, GlRenderer renderer) {
    }

    /** Maps a raw parameter for slot i to the stored value. */
    public float scaleValue(int i, float f) {
        return f;
    }

    /** Maps a stored parameter for slot i to the uploaded uniform value. */
    public float computeUniform(int i, float f) {
        return f;
    }

    /** Changes parameter slot i; false when the pass has no such slot (caller redraws fully). */
    public boolean setValue(int i, float f) {
        if (!(params instanceof float[])) return false;
        float[] p = (float[]) params;
        if (i < 0 || i >= p.length) return false;
        p[i] = computeUniform(i, scaleValue(i, f));
        return true;
    }

    /** Whether the pass needs blending, which makes the renderer draw every frame. */
    public boolean usesBlend() {
        return false;
    }

    public boolean requiresPass() {
        return usesBlend();
    }

    /** Whether the shader reads the playback time. */
    public boolean isTimeDriven() {
        return false;
    }

    public boolean isSupported() {
        return false;
    }

    public String getVertexSource() {
        return null;
    }

    public String getFragmentSource() {
        return null;
    }

    public String getProgramSource() {
        return getVertexSource();
    }

    public String getShaderSource() {
        return getFragmentSource();
    }

    /** Encoded uniform declarations of the pass. */
    public String getKey() {
        return getShaderSource();
    }

    /** Encoded body of the pass. */
    public String getEncodedSource() {
        return getProgramSource();
    }
}
