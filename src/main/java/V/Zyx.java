/*
 * A mutable holder of one object, y, which is null until set.
 */
package V;

public final class Zyx {
    public Object y;
}
