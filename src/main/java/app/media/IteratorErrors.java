package app.media;

import java.util.Iterator;

public final class IteratorErrors {
    /**
     * For a module list that should have been empty: names the first module left over.
     */
    public static IllegalStateException fromIterator(Iterator it) {
        return new IllegalStateException("Unexpected module left to register: " + it.next());
    }
}
