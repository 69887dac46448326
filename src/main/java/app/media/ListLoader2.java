package app.media;

import android.content.Context;
import java.util.List;

/**
 * Built by the service factory from the app context, the registered entries and the shared counters.
 */
public final class ListLoader2 {
    public final Context context;
    public final List entries;
    public final Counters counters;

    public ListLoader2(Context context, List entries, Counters counters) {
        this.context = context;
        this.entries = entries;
        this.counters = counters;
    }
}
