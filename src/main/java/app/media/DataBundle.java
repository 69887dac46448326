/*
 * A JSON object node: keys map to DataValue children in insertion order, and the typed getters
 * cast the child to a bundle or list. Setters wrap raw values through DataValue.of, and toString
 * writes compact JSON by letting each child print itself.
 */
package app.media;

import java.util.LinkedHashMap;
import java.util.Map;

/** A JSON object of the saved-data tree; entries keeps the keys in insertion order. */
public class DataBundle extends DataValue {
    public final LinkedHashMap<String, DataValue> entries = new LinkedHashMap<>();
    /**
     * values and map are the same map object as entries, so a change through any of them shows in
     * all three.
     */
    public final LinkedHashMap<String, DataValue> values = entries;
    public final LinkedHashMap<String, DataValue> map = entries;

    public DataBundle() {
        // An object node has no scalar value, so value stays null.
        super(null);
    }

    /** The value under key, or null when the key is missing (optional fields are read with ?.). */
    public final DataValue get(String key) {
        return this.entries.get(key);
    }

    public final DataValue getItem(String key) {
        return get(key);
    }

    public final DataValue getNumber(String key) {
        return get(key);
    }

    public final DataBundle getBundle(String key) {
        // Throws NullPointerException when key is missing and ClassCastException when its value is
        // not an object.
        return get(key).asBundle();
    }

    public final DataBundle getMap(String key) {
        return getBundle(key);
    }

    public final BundleList getList(String key) {
        // Throws NullPointerException when key is missing and ClassCastException when its value is
        // not an array.
        return get(key).asBundleList();
    }

    public final boolean containsKey(String key) {
        return this.entries.containsKey(key);
    }

    /** value: a number, string, boolean or a DataValue. */
    public final void put(String key, Object value) {
        // Putting an existing key replaces its value but keeps the key's first position in the
        // order.
        this.entries.put(key, DataValue.of(value));
    }

    public final void putNumber(String key, Number value) {
        put(key, value);
    }

    public final void putString(String key, String value) {
        put(key, value);
    }

    public final void putBoolean(String key, boolean value) {
        put(key, Boolean.valueOf(value));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        // first suppresses the comma before the first entry, giving {"a":1,"b":"x"}.
        boolean first = true;
        for (Map.Entry<String, DataValue> entry : this.entries.entrySet()) {
            if (!first) {
                builder.append(',');
            }
            first = false;
            // Keys are quoted and escaped; values print through their own toString, which quotes
            // strings.
            builder.append(org.json.JSONObject.quote(entry.getKey())).append(':').append(entry.getValue());
        }
        return builder.append('}').toString();
    }
}
