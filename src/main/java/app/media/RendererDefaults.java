package app.media;

/** The renderer settings the ads graph falls back to. */
public final class RendererDefaults {
    public static final RendererDefaults INSTANCE = new RendererDefaults();
}
