package app.media;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Provides a set made of the objects of some providers and the collections of others (Dagger's
 * SetFactory).
 */
public final class ProviderList implements Provider {
    public final List individual;
    public final List collections;

    public ProviderList(List individual, List collections) {
        this.individual = individual;
        this.collections = collections;
    }

    /** A builder for individualCount single providers and collectionCount collection providers. */
    public static final ProviderListBuilder builder(int individualCount, int collectionCount) {
        return new ProviderListBuilder(individualCount, collectionCount);
    }

    @Override
    public final Object get() {
        LinkedHashSet set = new LinkedHashSet();
        for (Object provider : this.individual) {
            Object value = ((Provider) provider).get();
            if (value == null) {
                throw new NullPointerException("a provider of the set gave null");
            }
            set.add(value);
        }
        for (Object provider : this.collections) {
            set.addAll((Collection) ((Provider) provider).get());
        }
        return Collections.unmodifiableSet(set);
    }
}
