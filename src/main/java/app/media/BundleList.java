/*
 * Keeps DataValue items in order and prints them as a bracketed, comma-separated list, each item
 * written by its own toString. Every value passes through DataValue.of on its way in.
 */
package app.media;

import java.util.ArrayList;

/** A JSON array of the saved-data tree. */
public class BundleList extends DataValue {
    public final ArrayList<DataValue> items;
    /**
     * items and elements name the same list, so a change made through either shows in both.
     */
    public final ArrayList<DataValue> elements;

    public BundleList() {
        // The default starting capacity is 10, and the list still grows past it.
        this(10);
    }

    public BundleList(int capacity) {
        super(null);
        this.items = new ArrayList<>(capacity);
        this.elements = this.items;
    }

    public final DataValue get(int index) {
        return this.items.get(index);
    }

    public final int size() {
        return this.items.size();
    }

    /** value: a number, string, boolean or a DataValue. */
    public final void add(Object value) {
        this.items.add(DataValue.of(value));
    }

    /**
     * addValue and addFloat both end in add, so plain floats and other values are converted the
     * same way.
     */
    public final void addValue(Object value) {
        add(value);
    }

    public final void addFloat(float value) {
        add(Float.valueOf(value));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < this.items.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(this.items.get(i));
        }
        return builder.append(']').toString();
    }
}
