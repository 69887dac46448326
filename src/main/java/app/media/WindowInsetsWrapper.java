/*
 * Builds a final snapshot subclass from another snapshot's compat field.
 */
package app.media;

public final class WindowInsetsWrapper extends InsetsSnapshot {
    public WindowInsetsWrapper(InsetsSnapshot insets) {
        super(insets.compat);
    }
}
