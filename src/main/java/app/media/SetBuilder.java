/*
 * Set builder: add rejects null through getClass before appending. build returns TableSet.EMPTY
 * for no elements, a SingletonSet for one, and otherwise ImmutableHashSet.construct over the
 * builder's array, after which count becomes the built set's size and sharedContents is set
 * because that array was handed over.
 */
package app.media;

import java.util.Objects;

public final class SetBuilder extends ListBuilder2 {
    public SetBuilder(int initialCapacity) {
        super(initialCapacity);
    }

    public final ImmutableHashSet build() {
        ImmutableHashSet immutableSet;
        int i = this.count;
        if (i == 0) {
            int characteristics = ImmutableHashSet.CHARACTERISTICS;
            return TableSet.EMPTY;
        }
        if (i != 1) {
            immutableSet = ImmutableHashSet.construct(this.contents, i);
            // Count follows the size of the set construct built rather than the number of add
            // calls.
            this.count = immutableSet.size();
            this.sharedContents = true;
        } else {
            Object obj = this.contents[0];
            Objects.requireNonNull(obj);
            int characteristics = ImmutableHashSet.CHARACTERISTICS;
            immutableSet = new SingletonSet(obj);
        }
        return immutableSet;
    }

    @Override
    public final ListBuilder2 add(Object element) {
        element.getClass();
        addOne(element);
        return this;
    }
}
