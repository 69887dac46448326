package app.media;

import android.opengl.GLES20;

/**
 * Effect 24: sends its one value to the shader. Its shader sources and uniform name are not part
 * of this tree, so the renderer gets none, the location stays -1 (which GLES ignores) and the
 * shader build fails plainly.
 */
public final class ShaderUniformSetter extends FlaggedBase {
    public int handle = -1;

    public ShaderUniformSetter(float[] values) {
        super(1);
        ((float[]) this.values)[0] = values[0];
    }

    @Override
    public final void applyUniforms(int time, int angle) {
        GLES20.glUniform1f(handle, ((float[]) values)[0]);
    }

    @Override
    public final void bindUniforms(int pass, GlRenderer renderer) {
        handle = -1;
    }

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final String getEncodedSource() {
        return null;
    }
}
