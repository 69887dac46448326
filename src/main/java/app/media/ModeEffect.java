package app.media;

/**
 * An effect without values (effects 19, 30 and 52) that differs only by mode. Its shader sources
 * are not part of this tree, so the renderer gets none and the shader build fails plainly.
 */
public final class ModeEffect extends FlaggedBase {
    public final int mode;

    public ModeEffect(int count, int mode) {
        super(count);
        this.mode = mode;
    }

    /** No values and so no uniforms to set. */
    @Override
    public final void applyUniforms(int time, int angle) {
    }

    @Override
    public final void bindUniforms(int pass, GlRenderer renderer) {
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
