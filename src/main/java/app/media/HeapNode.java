package app.media;

/**
 * An entry of an ItemHeap. index is its slot in the heap, -1 while it is in none; setHeap tells
 * it which heap holds it, or null once removed.
 */
public abstract class HeapNode implements Comparable {
    public int index = -1;

    public abstract void setHeap(TimedHeap heap);
}
