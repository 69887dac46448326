/*
 * List builder whose add appends through addOne; build passes the builder's own contents array and
 * count to ImmutableList.fromArray and sets sharedContents.
 */
package app.media;

public final class ListBuilder extends ListBuilder2 {
    public ListBuilder(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public final ListBuilder2 add(Object element) {
        addOne(element);
        return this;
    }

    public final MediaMetadata build() {
        this.sharedContents = true;
        return ImmutableList.fromArray(this.contents, this.count);
    }
}
