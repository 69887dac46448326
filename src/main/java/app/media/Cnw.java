/*
 * Carries one int kind, fixed at construction, as a CjL value.
 */
package app.media;

public final class Cnw implements CjL {
    public final int kind;

    public Cnw(int kind) {
        this.kind = kind;
    }
}
