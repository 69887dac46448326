package app.media;

import java.util.Comparator;

/** A comparator; kind tells the kinds of one merged ordering class apart. */
public abstract class Ordering implements Comparator {
    public final int kind;

    public Ordering(int kind) {
        this.kind = kind;
    }

    /** The reverse of this ordering. */
    public Ordering reverse2() {
        Ordering forward = this;
        return new Ordering(kind) {
            @Override
            public int compare(Object left, Object right) {
                return forward.compare(right, left);
            }
        };
    }
}
