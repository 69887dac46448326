/*
 * Builds the static providers list once, when the class loads. A single ServiceEntry is wrapped in
 * an iterator, then passed through IteratorSource and LazySequence into a list.
 */
package app.media;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ProviderRegistry {
   public static final List providers;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ServiceEntry()).iterator();
        } catch (Throwable error) {
            // Turns any failure into a ServiceConfigurationError, which fails class
            // initialization.
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
        IteratorSource source = new IteratorSource(1, iterator);
        LazySequence sequence = new LazySequence(source);
        providers = Sequences.toList(sequence);
    }
}
