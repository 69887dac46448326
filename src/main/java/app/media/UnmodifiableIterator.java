package app.media;

import java.util.Iterator;

/** An iterator that does not remove; kind tells the kinds of one merged class apart. */
public abstract class UnmodifiableIterator implements Iterator {
    public final int kind;

    public UnmodifiableIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
