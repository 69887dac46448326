/*
 * Walks a multimap in one of six modes set by kind, and every method switches on it. Kinds 0 to 2
 * use SizeCounter and Preconditions, while kinds 3 to 5 use MultimapSizeCounter and
 * Preconditions2. Within each group, the first kind yields a per-entry view built by the owner,
 * the second yields keys, and the third yields the values of one collection. next() records in
 * current what remove() later needs, and remove() keeps the owner's shared count in step with what
 * it deletes. Kinds 2 and 5 instead keep a snapshot of the owner's collection and throw
 * ConcurrentModificationException once the owner holds a different one.
 */
package app.media;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

public class CollectionIterator implements Iterator {

    // Selects which owner type is walked and how next() and remove() behave
    public final int kind;
    public final Object owner;
    /**
     * Holds the collection for kinds 0 and 3 and the map entry for kinds 1 and 4; next() sets it
     * and remove() nulls it. For kinds 2 and 5 it is the collection snapshot taken at
     * construction, and it never changes afterwards.
     */
    public Object current;
    public final Iterator delegate;

    /**
     * Used for key iteration; for kinds 1 and 4, remove() casts the set to KeyedMultimap or
     * EntryMultimap, so the set must be of that type for those kinds.
     */
    public CollectionIterator(AbstractSet set, Iterator delegateIterator, int kind) {
        this.kind = kind;
        this.delegate = delegateIterator;
        owner = set;
    }

    public CollectionIterator(Multimap multimap, byte tag) {
        kind = 3;
        Objects.requireNonNull(multimap);
        this.owner = multimap;
        // Iterates the owner's backing map entries directly, so removing through delegate takes
        // the key out of that map.
        delegate = multimap.map.entrySet().iterator();
    }

    public CollectionIterator(AbstractMultimap multimap, byte tag) {
        kind = 5;
        this.owner = multimap;
        Collection collection = multimap.collection;
        // Snapshot compared by identity in checkModCount; if multimap.collection is later
        // replaced, this iterator fails.
        current = collection;
        delegate = (collection instanceof List)
                ? ((List) collection).listIterator() : collection.iterator();
    }

    /**
     * Lets a caller supply its own ListIterator over the collection, while the snapshot is still
     * taken from the owner's current collection.
     */
    public CollectionIterator(AbstractMultimap multimap, ListIterator listIterator, byte tag) {
        kind = 5;
        this.owner = multimap;
        current = multimap.collection;
        delegate = listIterator;
    }

    public CollectionIterator(AbstractMultimap multimap) {
        kind = 2;
        this.owner = multimap;
        Collection collection = multimap.collection;
        current = collection;
        delegate = (collection instanceof List)
                ? ((List) collection).listIterator() : collection.iterator();
    }

    public CollectionIterator(AbstractMultimap multimap, ListIterator listIterator) {
        kind = 2;
        this.owner = multimap;
        current = multimap.collection;
        delegate = listIterator;
    }

    public CollectionIterator(Multimap multimap) {
        kind = 0;
        this.owner = multimap;
        delegate = multimap.map.entrySet().iterator();
    }

    /**
     * Calls refresh() on the owner, then throws ConcurrentModificationException if the owner's
     * collection is no longer the same object as the snapshot in current. The test is identity, so
     * an equal but distinct collection still fails.
     */
    public void checkForComodification() {
        AbstractMultimap abstractMultimap = (AbstractMultimap) owner;
        abstractMultimap.refresh();
        if (abstractMultimap.collection != (Collection) current) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0: {
                return delegate.hasNext();
            }
            case 1: {
                return delegate.hasNext();
            }
            case 2: {
                // The check also runs in hasNext(), so a stale iterator fails even when the caller
                // only polls it.
                checkForComodification();
                return delegate.hasNext();
            }
            case 3: {
                return delegate.hasNext();
            }
            case 4: {
                return delegate.hasNext();
            }
            default: {
                checkModCount();
                return delegate.hasNext();
            }
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                Map.Entry entry = (Map.Entry) delegate.next();
                // The entry's collection is kept so that remove() can clear it and subtract its
                // size after the entry leaves the map.
                current = (Collection) entry.getValue();
                return ((Multimap) owner).keyEntryOf(entry);
            }
            case 1: {
                Map.Entry entry = (Map.Entry) delegate.next();
                current = entry;
                return entry.getKey();
            }
            case 2: {
                checkForComodification();
                return delegate.next();
            }
            case 3: {
                Map.Entry entry = (Map.Entry) delegate.next();
                current = (Collection) entry.getValue();
                return ((Multimap) owner).valueEntryOf(entry);
            }
            case 4: {
                Map.Entry entry = (Map.Entry) delegate.next();
                current = entry;
                return entry.getKey();
            }
            default: {
                checkModCount();
                return delegate.next();
            }
        }
    }

    /**
     * Uses the same identity test as checkForComodification, but serves kind 5 and refreshes
     * through refreshValues() instead of refresh().
     */
    public void checkModCount() {
        AbstractMultimap abstractMultimap = (AbstractMultimap) owner;
        abstractMultimap.refreshValues();
        if (abstractMultimap.collection != (Collection) current) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0: {
                // current is null before the first next() and right after each remove(), so
                // checkState rejects a second remove() without an intervening next().
                Preconditions.checkState("no calls to next() since the last call to remove()", ((Collection) current) != null);
                delegate.remove();
                Multimap m = (Multimap) owner;
                SizeCounter sizeCount = ((SizeCounter) m.sizeCounter);
                // The size is read before clear(), since afterwards it would be zero. For example,
                // a count of 10 and a collection of 3 values leaves a count of 7 and an empty
                // collection.
                int size = ((Collection) current).size();
                sizeCount.count = sizeCount.count - size;
                ((Collection) current).clear();
                current = null;
                return;
            }
            case 1: {
                Preconditions.checkState("no calls to next() since the last call to remove()", ((Map.Entry) current) != null);
                // The value collection is fetched from the entry before delegate.remove() takes
                // the entry out of the map.
                Collection collection = (Collection) ((Map.Entry) current).getValue();
                delegate.remove();
                KeyedMultimap keyedMultimap = (KeyedMultimap) owner;
                SizeCounter counter = keyedMultimap.sizeCounter;
                int size = collection.size();
                counter.count = counter.count - size;
                collection.clear();
                current = null;
                return;
            }
            case 2: {
                // Removing one value lowers the shared count by exactly one. removeIfEmpty() then
                // runs on the owner after every such removal, whether or not the collection is now
                // empty.
                delegate.remove();
                AbstractMultimap abstractMultimap = (AbstractMultimap) owner;
                SizeCounter counter = (SizeCounter) abstractMultimap.sizeCounter;
                counter.count = (counter.count) - 1;
                abstractMultimap.removeIfEmpty();
                return;
            }
            case 3: {
                // Mirrors kind 0 with Preconditions2 and a MultimapSizeCounter, subtracting the
                // whole collection's size before clearing it.
                Preconditions2.checkState("no calls to next() since the last call to remove()", ((Collection) current) != null);
                delegate.remove();
                Multimap m = (Multimap) owner;
                MultimapSizeCounter sizeCount = ((MultimapSizeCounter) m.sizeCounter);
                int size = ((Collection) current).size();
                sizeCount.count = sizeCount.count - size;
                ((Collection) current).clear();
                current = null;
                return;
            }
            case 4: {
                // Mirrors kind 1 for an EntryMultimap owner and its MultimapSizeCounter.
                Preconditions2.checkState("no calls to next() since the last call to remove()", ((Map.Entry) current) != null);
                Collection collection = (Collection) ((Map.Entry) current).getValue();
                delegate.remove();
                EntryMultimap entryMultimap = (EntryMultimap) owner;
                MultimapSizeCounter counter = entryMultimap.sizeCounter;
                int size = collection.size();
                counter.count = counter.count - size;
                collection.clear();
                current = null;
                return;
            }
            default: {
                // Mirrors kind 2 for the MultimapSizeCounter group, ending with
                // removeIfEmptyKey().
                delegate.remove();
                AbstractMultimap abstractMultimap = (AbstractMultimap) owner;
                MultimapSizeCounter counter = (MultimapSizeCounter) abstractMultimap.sizeCounter;
                counter.count = (counter.count) - 1;
                abstractMultimap.removeIfEmptyKey();
                return;
            }
        }
    }


}
