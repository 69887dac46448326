/*
 * Concrete BaseShape that passes its int argument to the superclass constructor unchanged.
 */
package app.media;

public final class RoundedShape extends BaseShape {
    public RoundedShape(int i) {
        super(i);
    }
}
