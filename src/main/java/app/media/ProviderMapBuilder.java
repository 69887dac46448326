/*
 * Collects key-to-provider pairs in put order, and build wraps them in a read-only ProviderMap.
 */
package app.media;

import java.util.LinkedHashMap;

/** Collects the providers of a ProviderMap in the order they are put. */
public final class ProviderMapBuilder {
    public final LinkedHashMap map;

    public ProviderMapBuilder(int size) {
        this.map = MapHelper.newLinkedHashMap(size);
    }

    /**
     * Nulls are refused before storing; putting a key twice keeps the later provider at the first
     * key's position, as LinkedHashMap does.
     */
    public final ProviderMapBuilder put(Object key, Object provider) {
        if (key == null) {
            throw new NullPointerException("key");
        }
        if (provider == null) {
            throw new NullPointerException("provider");
        }
        this.map.put(key, provider);
        return this;
    }

    public final ProviderMap build() {
        return new ProviderMap(this.map);
    }
}
