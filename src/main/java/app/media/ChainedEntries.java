/*
 * Holds an immutable chain of keyed entries: each node pairs one KeyHolder with a parent that is
 * either another node or a terminal element. find walks from the outer entry inward and returns
 * the first match, so an outer entry shadows inner ones with the same key. fold runs the parent
 * first, so the innermost element is visited first. without rebuilds only the nodes above the
 * removed entry, and equals compares chains by size and by key lookup, regardless of order.
 */
package app.media;

import java.io.Serializable;
import kotlin.jvm.functions.Function2;

public final class ChainedEntries implements CoroutineParams, Serializable {
    public final CoroutineParams parent;
    public final KeyHolder entry;
    @Override
    public Object fold(Object initial, Function2 operation) {
        return operation.invoke(this.parent.fold(initial, operation), this.entry);
    }
    @Override
    public CoroutineParams compose(CoroutineParams context) {
        return Clock.combine(this, context);
    }
    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ChainedEntries) {
                ChainedEntries other = (ChainedEntries)object;
                // both chains must have the same length
                int size = 2;
                ChainedEntries cursor = other;
                int otherSize = 2;
                while (true) {
                    CoroutineParams c = cursor.parent;
                    cursor = c instanceof ChainedEntries ? (ChainedEntries) c : null;
                    if (cursor == null) {
                        break;
                    }
                    otherSize++;
                }
                cursor = this;
                while (true) {
                    CoroutineParams c = cursor.parent;
                    cursor = c instanceof ChainedEntries ? (ChainedEntries) c : null;
                    if (cursor == null) {
                        break;
                    }
                    size++;
                }
                if (otherSize != size) {
                    return false;
                }
                // every entry of this chain must be found in the other one
                cursor = this;
                while (true) {
                    KeyHolder element = cursor.entry;
                    if (!Equality.areEqual(other.find(element.getKey()), element)) {
                        return false;
                    }
                    CoroutineParams c = cursor.parent;
                    if (!(c instanceof ChainedEntries)) {
                        // The innermost parent is not a node; it is cast to KeyHolder and checked
                        // as the chain's last element.
                        KeyHolder last = (KeyHolder) c;
                        return Equality.areEqual(other.find(last.getKey()), last);
                    }
                    cursor = (ChainedEntries) c;
                }
            } else {
                return false;
            }
        }
        return true;
    }
    @Override
    public int hashCode() {
        // A sum of the parts, so two chains with the same elements in a different order get the
        // same hash, consistent with the order-free equals.
        return this.entry.hashCode() + this.parent.hashCode();
    }
    @Override
    public CoroutineParams without(KeyValue key) {
        KeyHolder entry = this.entry;
        KeyHolder found = entry.find(key);
        CoroutineParams parentParams = this.parent;
        // When this entry matches key, the whole node is dropped by returning the parent.
        // Otherwise the parent is searched: this is returned unchanged if nothing was removed, and
        // the bare entry is returned if the parent collapsed to EmptyChain.instance.
        if (found != null) return parentParams;
        CoroutineParams newParent = parentParams.without(key);
        if (newParent != parentParams) {
            if (newParent != EmptyChain.instance) {
                return new ChainedEntries(newParent, entry);
            } else {
                return entry;
            }
        }
        return this;
    }
    @Override
    public String toString() {
        return "[" + ((String)fold("", new ToStringFolder(0))) + "]";
    }
    @Override
    public KeyHolder find(KeyValue key) {
        ChainedEntries cursor = this;
        while (true) {
            KeyHolder found = cursor.entry.find(key);
            if (found != null) {
                return found;
            }
            CoroutineParams c = cursor.parent;
            if (!(c instanceof ChainedEntries)) {
                return c.find(key);
            }
            cursor = (ChainedEntries) c;
        }
    }
    public ChainedEntries(CoroutineParams parent, KeyHolder entry) {
        this.parent = parent;
        this.entry = entry;
    }
}
