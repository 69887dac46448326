package app.media;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A call to the Play services signal service; its answer arrives in results. Play services is
 * not on this host, so the connection fails at once and the default value is queued.
 */
public final class HttpCall {
    public static final LoadedValue DEFAULT = new LoadedValue() {
    };
    public final LinkedBlockingQueue results = new LinkedBlockingQueue();

    public HttpCall(Context context, String packageName, String version) {
        this.results.add(defaultValue());
    }

    public static LoadedValue defaultValue() {
        return DEFAULT;
    }
}
