/*
 * Gathers single-object providers and collection providers in the order added, then build wraps
 * both lists in a ProviderList whose get merges them into one set.
 */
package app.media;

import java.util.ArrayList;

/** Collects the providers of a ProviderList. */
public final class ProviderListBuilder {
    public final ArrayList individual;
    public final ArrayList collections;

    public ProviderListBuilder(int individualCount, int collectionCount) {
        this.individual = new ArrayList(individualCount);
        this.collections = new ArrayList(collectionCount);
    }

    public final ProviderListBuilder add(Object provider) {
        this.individual.add(provider);
        return this;
    }

    public final ProviderListBuilder addCollection(Object provider) {
        this.collections.add(provider);
        return this;
    }

    /**
     * The lists go in as they are, not copied, so providers added after build still reach the
     * built ProviderList.
     */
    public final ProviderList build() {
        return new ProviderList(this.individual, this.collections);
    }
}
