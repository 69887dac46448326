/*
 * Both fields are final, so a pair never changes which values it holds.
 */
package app.media;

/** Two values kept together. */
public final class BitmapPair {
    public final Object first;
    public final Object second;

    public BitmapPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
