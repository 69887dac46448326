package app.media;

import android.opengl.GLES20;

/**
 * A colour filter by lookup image (filter ids 41 to 76): its lookup texture is sampled with the
 * frame's colour and mixed in by the strength in params[0]. The lookup images and the shader
 * source belong to the native library, which is not part of this build.
 */
public final class LookupFilter extends FilterPass {
    public final int filterId;

    public LookupFilter(int filterId, float mix) {
        super(1);
        this.filterId = filterId;
        ((float[]) this.params)[0] = mix;
    }

    /** Prepares the lookup texture; the filter id tells the call site in a texture error. */
    @Override
    public final void loadLocations(int width, GlRenderer glRenderer) {
        DelegateBase.loadTexture(this.program, this.filterId);
        this.textures[0] = this.program;
    }

    @Override
    public final void bindUniforms(int position, int rotation) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textures[0]);
    }
}
