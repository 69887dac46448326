package app.media;

import java.util.Arrays;

/**
 * Builder that collects elements in contents; count is how many there are. Once the array is
 * handed to a built collection it is shared, and the next add copies it first.
 */
public abstract class ListBuilder2 {
    public Object[] contents;
    public int count;
    public boolean sharedContents;

    public ListBuilder2(int initialCapacity) {
        this.contents = new Object[initialCapacity];
        this.count = 0;
    }

    public abstract ListBuilder2 add(Object element);

    public final void addOne(Object element) {
        int minCapacity = count + 1;
        if (contents.length < minCapacity) {
            int newCapacity = contents.length + (contents.length >> 1) + 1;
            contents = Arrays.copyOf(contents, Math.max(newCapacity, minCapacity));
            sharedContents = false;
        } else if (sharedContents) {
            contents = contents.clone();
            sharedContents = false;
        }
        contents[count++] = element;
    }
}
