/*
 * Extends ArrayList so that add, addAll, set and remove by index throw
 * UnsupportedOperationException once mutable is cleared; grow copies the elements into a new list
 * that starts mutable.
 */
package app.media;

import java.util.ArrayList;
import java.util.Collection;

/** A repeated field backed by an array list; once mutable is false it refuses changes. */
public final class ProtoArrayList extends ArrayList implements ProtoList {
    public boolean mutable = true;

    public ProtoArrayList(int capacity) {
        super(capacity);
    }

    @Override
    public final ProtoList grow(int capacity) {
        // The capacity may not be below the current size; e.g. growing a 5-element list to 3
        // throws, while growing it to 5 succeeds.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        // The copy starts mutable whatever this list's flag is, so a frozen list can be grown into
        // an editable one.
        ProtoArrayList copy = new ProtoArrayList(capacity);
        copy.addAll(this);
        return copy;
    }

    private void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean add(Object element) {
        ensureMutable();
        return super.add(element);
    }

    @Override
    public final void add(int index, Object element) {
        ensureMutable();
        super.add(index, element);
    }

    @Override
    public final boolean addAll(Collection elements) {
        ensureMutable();
        return super.addAll(elements);
    }

    @Override
    public final Object set(int index, Object element) {
        ensureMutable();
        return super.set(index, element);
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        return super.remove(index);
    }
}
