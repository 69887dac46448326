package app.media;

/**
 * The preview's current GlRenderer seen as a table of live shader parameters. GlSurface exposes
 * the same object under three names (paramTable, effectRenderer, rangeChecker); each call writes
 * one uniform slot of the linked program and returns false when the slot is not compiled in, in
 * which case the caller flags a redraw and GlSurface rebuilds the program.
 * Targets: 0 adjust uniforms, 1 colour filter, 2 effect, 3 extra effect (see GlRenderer.setParameter).
 */
public class GlShader extends GlRenderer {
    public final boolean updateValue(float value, int target, int slot) {
        return setParameter(value, target, slot);
    }

    public final boolean isInRange(float value, int target, int slot) {
        return setParameter(value, target, slot);
    }
}
