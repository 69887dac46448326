/*
 * Immutable holder of three int values named first, second and third.
 */
package app.media;

public class PackSlot {
    public final int first;
    public final int second;
    public final int third;

    public PackSlot(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
