/*
 * Abstract base for a named value that has a required flag, an owner and an offset starting at -1;
 * subclasses supply runOnce.
 */
package app.media;

public abstract class NamedValue {
    public final String name;
    public final boolean required;
    public ValueOwner owner;
    public long offset;

    public NamedValue(String name, boolean required) {
        this.name = name;
        this.required = required;
        this.offset = -1;
    }

    public abstract long runOnce();

    @Override
    public final String toString() {
        return this.name;
    }
}
