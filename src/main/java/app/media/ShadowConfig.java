package app.media;

/** Shadow of drawn text: blur radius, offset and colour. */
public final class ShadowConfig {
    public float radius;
    public float dx;
    public float dy;
    public int shadowColor;

    public ShadowConfig(float radius, float dx, float dy, int shadowColor) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.shadowColor = shadowColor;
    }
}
