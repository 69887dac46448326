package app.media;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/** A sequence over the values an iterator still has. */
public final class IteratorSequence<T> implements Sequence<T> {
    public final Iterator<T> iterator;

    public IteratorSequence(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public final Iterator<T> iterator() {
        return this.iterator;
    }
}
