package app.media;

import android.content.Context;

/**
 * Loads what the service needs of context, counting its reads in counters.
 */
public final class ThemeLoader {
    public final Context context;
    public final Counters counters;

    public ThemeLoader(Context context, Counters counters) {
        this.context = context;
        this.counters = counters;
    }
}
