/*
 * A list of slots used as a stack: push appends, pop removes the last slot, and at reads any slot
 * by its index from the bottom. bound is reset to the list size after every push and pop, so it
 * always equals the slot count.
 */
package app.media;

import java.util.ArrayList;

/**
 * The slots of the program VM; bound is the number of slots in use.
 */
public final class ValueStack {
    public final ArrayList<Value> values = new ArrayList<>();
    public int bound;

    public final void push(Value value) {
        this.values.add(value);
        this.bound = this.values.size();
    }

    public final Value pop() {
        if (this.values.isEmpty()) {
            // Popping an empty stack throws LookupException instead of the list's own index error.
            throw new LookupException("empty stack");
        }
        Value value = this.values.remove(this.values.size() - 1);
        this.bound = this.values.size();
        return value;
    }

    public final Value at(long address) {
        // The range check runs on the long before the int cast, so a value such as 2^32, which
        // would cast to 0, is rejected instead of read as slot 0.
        if (address < 0 || address >= this.values.size()) {
            throw new LookupException("no slot " + address);
        }
        return this.values.get((int) address);
    }
}
