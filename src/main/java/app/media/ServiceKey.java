package app.media;

/** The keys of the ads service's bindings. */
public enum ServiceKey {
    SIGNALS,
    RENDERER
}
