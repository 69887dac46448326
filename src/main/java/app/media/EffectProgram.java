package app.media;

/**
 * A second renderer that a filter screen may build to show a filter thumbnail/comparison on the
 * preview surface. It is owned by GlSurface.effectProgram and released (release(true)) when the
 * screen detaches.
 */
public class EffectProgram extends GlRenderer {
}
