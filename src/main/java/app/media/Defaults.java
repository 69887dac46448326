/*
 * Exposes one constant, DEFAULT, equal to 0; the static block builds a ThreadLocal and drops it.
 */
package app.media;

public abstract class Defaults {
    public static final int DEFAULT = 0;

    static {
        new ThreadLocal();
    }
}
