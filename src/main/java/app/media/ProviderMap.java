package app.media;

import java.util.Collections;
import java.util.Map;

/** Provides a map of the graph's providers by key (Dagger's MapProviderFactory). */
public final class ProviderMap implements Provider {
    public static final int DEFAULT_SIZE = 16;

    public final Map map;

    public ProviderMap(Map map) {
        this.map = Collections.unmodifiableMap(map);
    }

    public static final ProviderMapBuilder builder(int size) {
        return new ProviderMapBuilder(size);
    }

    @Override
    public final Object get() {
        return this.map;
    }
}
