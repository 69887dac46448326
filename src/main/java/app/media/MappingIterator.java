/*
 * Wraps an iterator and passes each element through extractValue on the way out. Moves and
 * removals go straight to backing, while set and add are refused. The backward and index methods
 * cast backing to ListIterator, so they need a list iterator.
 */
package app.media;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * Passes each element of backing through extractValue; by default that is the owner list's Mapper.
 */
public class MappingIterator implements ListIterator {
    public final int kind;
    public final Iterator backing;
    public final TransformedList owner;

    public MappingIterator(Iterator it, int kind) {
        // With no owner, the default extractValue has no function to read, so a subclass built
        // this way must override extractValue.
        this(null, it, kind);
    }

    public MappingIterator(TransformedList owner, Iterator it, int kind) {
        this.owner = owner;
        this.backing = it;
        this.kind = kind;
    }

    public Object extractValue(Object obj) {
        return ((Mapper) this.owner.function).apply(obj);
    }

    @Override
    public final boolean hasNext() {
        return this.backing.hasNext();
    }

    @Override
    public final Object next() {
        return extractValue(this.backing.next());
    }

    @Override
    public final void remove() {
        // Removes the last returned element from the underlying collection, as the backing
        // iterator defines it.
        this.backing.remove();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) this.backing).hasPrevious();
    }

    @Override
    public final Object previous() {
        return extractValue(((ListIterator) this.backing).previous());
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) this.backing).nextIndex();
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.backing).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        // Writes are refused; through this iterator the wrapped sequence can only be read or have
        // elements removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }
}
