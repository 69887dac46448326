package app.media;

import android.content.Context;
import com.bumptech.glide.load.DataSource;

/**
 * Opens the named store of context on the device; callback hears how it goes, and enabled is the
 * optional mode asked for by the caller.
 */
public final class ContextFetcher implements Fetcher {
    public final Context context;
    public final String name;
    public final FetchCallback callback;
    public final boolean enabled;

    public ContextFetcher(Context context, String name, FetchCallback callback, boolean enabled) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.enabled = enabled;
    }

    /**
     * The data is on the device.
     */
    @Override
    public final Object dataSource() {
        return DataSource.LOCAL;
    }
}
