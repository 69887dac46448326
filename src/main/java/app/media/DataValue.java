/*
 * A JSON leaf value that converts itself to Java types: the numeric getters go through number(),
 * which accepts numbers, numeric strings and booleans. The casts to DataBundle or BundleList
 * succeed only on those subclasses, and toString gives the JSON text used when the tree is
 * written.
 */
package app.media;

import org.json.JSONObject;

/**
 * One value of the saved-data tree (JSON): a number, string, boolean or null here; DataBundle is an
 * object and BundleList an array.
 */
public class DataValue {
    public final Object value;

    public DataValue(Object value) {
        this.value = value;
    }

    /** Wraps a plain value; a DataValue stays as it is. */
    public static final DataValue of(Object value) {
        // Keeps nesting intact, since wrapping an existing bundle or list would hide it behind a
        // leaf.
        return value instanceof DataValue ? (DataValue) value : new DataValue(value);
    }

    public final Number number() {
        Object value = this.value;
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            // "12.5" parses as the double 12.5; a non-numeric string throws NumberFormatException.
            return Double.valueOf((String) value);
        }
        if (value instanceof Boolean) {
            // true counts as 1 and false as 0.
            return ((Boolean) value).booleanValue() ? 1 : 0;
        }
        // Reached for a null value and for any other type.
        throw new IllegalStateException("Not a number: " + this);
    }

    public final int asInt() {
        // Narrowing follows Java rules: "3.9" gives 3, and 300 as a byte gives 44.
        return number().intValue();
    }

    public final byte asByte() {
        return number().byteValue();
    }

    public final short asShort() {
        return number().shortValue();
    }

    public final long asLong() {
        return number().longValue();
    }

    public final float asFloat() {
        return number().floatValue();
    }

    public final double asDouble() {
        return number().doubleValue();
    }

    public final boolean asBoolean() {
        Object value = this.value;
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        if (value instanceof String) {
            // Any string other than "true", ignoring case, gives false.
            return Boolean.parseBoolean((String) value);
        }
        // Other values are true when their int part is nonzero, so 0.5 gives false.
        return number().intValue() != 0;
    }

    public final String asString() {
        // A null value gives null, not the text "null".
        return this.value == null ? null : this.value.toString();
    }

    public final byte getByte() {
        return asByte();
    }

    public final int getInt() {
        return asInt();
    }

    public final float getFloat() {
        return asFloat();
    }

    public final String getString() {
        return asString();
    }

    public final DataBundle asBundle() {
        // Throws ClassCastException unless this node is a DataBundle.
        return (DataBundle) this;
    }

    public final DataBundle asMap() {
        return (DataBundle) this;
    }

    public final DataBundle toDataMap() {
        return (DataBundle) this;
    }

    public final BundleList asList() {
        return (BundleList) this;
    }

    public final BundleList asBundleList() {
        return (BundleList) this;
    }

    /** JSON text. */
    @Override
    public String toString() {
        Object value = this.value;
        if (value == null) {
            return "null";
        }
        if (value instanceof String) {
            // quote escapes the string and wraps it in double quotes.
            return JSONObject.quote((String) value);
        }
        return value.toString();
    }
}
