package app.media;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks every descendant of root, depth first in child order; the root itself is not returned.
 * kind is the caller's tag.
 */
public final class ViewIterator implements Iterator<View> {
    public final int kind;
    public final ArrayDeque<View> pending = new ArrayDeque<>();

    public ViewIterator(int kind, ViewGroup root) {
        this.kind = kind;
        pushChildren(root);
    }

    private void pushChildren(ViewGroup group) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            pending.push(group.getChildAt(i));
        }
    }

    @Override
    public final boolean hasNext() {
        return !pending.isEmpty();
    }

    @Override
    public final View next() {
        if (pending.isEmpty()) {
            throw new NoSuchElementException();
        }
        View view = pending.pop();
        if (view instanceof ViewGroup) {
            pushChildren((ViewGroup) view);
        }
        return view;
    }
}
