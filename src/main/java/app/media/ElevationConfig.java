package app.media;

/** Whether a drawable tints itself by its elevation. */
public final class ElevationConfig {
    public boolean enabled;
}
