/*
 * Array-backed binary min-heap of HeapNode objects ordered by compareTo, with its size kept in a
 * volatile field that is read and written only through sizeUpdater. Each node keeps its array slot
 * in index, which swap keeps current, and its owning heap, which add sets and removal clears along
 * with setting index to -1. add places a node last and sifts it up; removeAt moves the last node
 * into the freed slot and then sifts that node up or down.
 */
package app.media;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class ItemHeap {

  private volatile int _size$volatile;
  public HeapNode[] heap;

  public static final AtomicIntegerFieldUpdater<ItemHeap> sizeUpdater =
    AtomicIntegerFieldUpdater.newUpdater(ItemHeap.class, "_size$volatile");

  public final void swap(int i, int j) {
    HeapNode[] heap = this.heap;
    HeapNode iNode = heap[j];
    HeapNode jNode = heap[i];
    heap[i] = iNode;
    heap[j] = jNode;
    iNode.index = i;
    jNode.index = j;
  }

  public final void add(HeapNode node) {
    // The cast requires this object to be a TimedHeap; any other subclass throws
    // ClassCastException here.
    node.setHeap((TimedHeap) this);
    HeapNode[] heap = this.heap;
    if (heap == null) {
      heap = new HeapNode[4];
      this.heap = heap;
    } else if (sizeUpdater.get(this) >= heap.length) {
      // A full array doubles in place, e.g. 4 slots holding 4 nodes become 8; a heap with no array
      // yet starts at 4 slots.
      heap = this.heap = Arrays.copyOf(heap, sizeUpdater.get(this) * 2);
    }
    int curIndex = sizeUpdater.get(this);
    sizeUpdater.set(this, curIndex + 1);
    heap[curIndex] = node;
    node.index = curIndex;
    for (int i = curIndex; i > 0; ) {
      HeapNode[] d = this.heap;
      int iParent = (i - 1) / 2;
      // The parent of slot i is (i - 1) / 2, so slot 5 compares with slot 2; equal keys stop the
      // climb.
      if (d[iParent].compareTo(d[i]) <= 0) break;
      swap(i, iParent);
      i = iParent;
    }
  }

  public final HeapNode removeAt(int index) {
    HeapNode[] heap = this.heap;
    sizeUpdater.set(this, sizeUpdater.get(this) - 1);
    // Removing the last slot needs no reordering. Otherwise the last node moves into the target's
    // slot, e.g. with size 5, removeAt(1) swaps slots 1 and 4, so the target ends up in slot 4,
    // past the new size.
    if (index < sizeUpdater.get(this)) {
      swap(index, sizeUpdater.get(this));
      int iParent = (index - 1) / 2;
      if (index > 0 && heap[index].compareTo(heap[iParent]) < 0) {
        swap(index, iParent);
        index = iParent;
        while (index > 0) {
          HeapNode[] d = this.heap;
          iParent = (index - 1) / 2;
          if (d[iParent].compareTo(d[index]) <= 0) break;
          swap(index, iParent);
          index = iParent;
        }
      } else {
        while (true) {
          int iLeft = index * 2 + 1;
          if (iLeft >= sizeUpdater.get(this)) break;
          HeapNode[] d = this.heap;
          int iRight = iLeft + 1;
          int min = (iRight < sizeUpdater.get(this) &&
              d[iRight].compareTo(d[iLeft]) < 0) ? iRight : iLeft;
          if (d[index].compareTo(d[min]) <= 0) break;
          swap(index, min);
          index = min;
        }
      }
    }
    HeapNode node = heap[sizeUpdater.get(this)];
    node.setHeap(null);
    node.index = -1;
    heap[sizeUpdater.get(this)] = null;
    return node;
  }

}
