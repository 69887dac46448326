package app.media;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** A sequence over what an iterator still has (kotlin's asSequence); kind 1 is the only kind made. */
public final class IteratorSource implements Sequence<Object> {
    public final int kind;
    public final Sequence<Object> sequence;

    public IteratorSource(int kind, Iterator iterator) {
        this.kind = kind;
        this.sequence = SequencesKt.asSequence(iterator);
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
