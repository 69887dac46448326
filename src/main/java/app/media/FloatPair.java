/*
 * Mutable holder for two floats; the int constructor ignores its argument.
 */
package app.media;

public final class FloatPair {
    public float first;
    public float second;

    public FloatPair() {
    }

    public FloatPair(int mode) {
    }
}
