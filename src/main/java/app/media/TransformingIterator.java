package app.media;

import java.util.ListIterator;

/**
 * Passes each element of backing through the owner list's Transformer.
 */
public final class TransformingIterator extends MappingIterator {
    public TransformingIterator(TransformedList owner, ListIterator it, int kind) {
        super(owner, it, kind);
    }

    @Override
    public final Object extractValue(Object obj) {
        return ((Transformer) this.owner.function).apply(obj);
    }
}
