/*
 * Allocates two parallel arrays of one length, plain values and ItemSlot entries, with every slot
 * starting null.
 */
package app.media;

public final class ArrayPair {
    public final Object[] values;
    public final ItemSlot[] items;

    public ArrayPair(int size, CoroutineParams _context) {
        values = new Object[size];
        items = new ItemSlot[size];
    }
}
