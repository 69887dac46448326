/*
 * Base for one-argument value mappings, printed as class name and identity hash.
 */
package app.media;

public abstract class ValueMapper {
    public abstract Object map(Object value);

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "@" + ActivityWaitKt.identityHex(this);
    }
}
