/*
 * Base class for objects identified by a name, which toString returns.
 */
package app.media;

public abstract class Named {
    public final String name;

    public Named(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
