package app.media;

import android.content.Context;

/**
 * Loads the emoji metadata for the shared registry. TypefaceCallback stores the loaded holder and
 * the settings built from it here.
 */
public final class FontLoader {
    public final Context context;
    public final Counters counters;
    public final Object settings;
    public final RegistryHolder registry;
    public EglSurfaceHolder holder;
    public ContextSettings config;

    public FontLoader(Context context, Counters counters, Object settings) {
        this.context = context;
        this.counters = counters;
        this.settings = settings;
        this.registry = RegistryHolder.get();
    }
}
