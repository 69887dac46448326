/*
 * Wraps one object for the VM. asFunction and asInt check the object's type and throw
 * ConversionException carrying its string form on a mismatch. get returns the object unchecked.
 * from avoids wrapping a Value twice.
 */
package app.media;

import java.util.function.Function;

/**
 * A slot of the program VM: a plain object or an instruction handler.
 */
public final class Value {
    public final Object value;

    public Value(Object value) {
        this.value = value;
    }

    public static Value ofHandler(Function handler) {
        return new Value(handler);
    }

    public static Value of(Object value) {
        return new Value(value);
    }

    public static Value from(Object value) {
        // A Value passed in is returned as is rather than nested inside another.
        return value instanceof Value ? (Value) value : new Value(value);
    }

    public final Function asFunction() throws ConversionException {
        if (this.value instanceof Function) {
            return (Function) this.value;
        }
        // String.valueOf turns a null value into "null" in the message.
        throw new ConversionException(String.valueOf(this.value));
    }

    public final Object get() throws ConversionException {
        return this.value;
    }

    public final int asInt() throws ConversionException {
        if (this.value instanceof Number) {
            // intValue narrows the number, so 2.9 becomes 2 and a long keeps only its low 32 bits.
            return ((Number) this.value).intValue();
        }
        throw new ConversionException(String.valueOf(this.value));
    }
}
