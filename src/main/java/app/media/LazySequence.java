package app.media;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** A sequence that may be iterated only once (kotlin's constrainOnce). */
public final class LazySequence implements Sequence<Object> {
    public final Sequence<Object> sequence;

    public LazySequence(Sequence source) {
        this.sequence = SequencesKt.constrainOnce(source);
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
