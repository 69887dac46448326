package app.media;

/**
 * What a fetcher is opened with: the context, the name to open, the callback to report to, and
 * whether the optional mode is on.
 */
public final class FetchConfig {
    public final Object context;
    public final Object name;
    public final Object callback;
    public final boolean enabled;

    public FetchConfig(Object context, Object name, Object callback, boolean enabled) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.enabled = enabled;
    }
}
