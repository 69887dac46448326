package V;

import android.view.View;
import android.view.ViewGroup;
import androidx.core.view.ViewGroupKt;
import java.util.Iterator;

/**
 * Kind 3: the children of a ViewGroup in index order; remove() takes the last returned child out.
 */
public final class gZ implements Iterator<View> {
    public final int kind;
    public final Iterator<View> children;

    public gZ(int kind, ViewGroup viewGroup) {
        this.kind = kind;
        this.children = ViewGroupKt.iterator(viewGroup);
    }

    @Override
    public final boolean hasNext() {
        return this.children.hasNext();
    }

    @Override
    public final View next() {
        return this.children.next();
    }

    @Override
    public final void remove() {
        this.children.remove();
    }
}
