/*
 * Holds one shared constant o, built as new Cnw(0) and typed as CjL.
 */
package app.media;

public final class Cap {
    public static final CjL o = new Cnw(0);
}
