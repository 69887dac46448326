package app.media;

/**
 * The adjustable values of the current effect, shared with its renderer.
 */
public final class EffectParams {
    public float intensity;
    public float primaryOffset;
    public float secondaryOffset;
}
