/*
 * One Iterator with two walks, fixed by the constructor and kept in kind. Given a gZ, it visits
 * views depth-first in pre-order, saving parent iterators in an ArrayList while it descends into
 * any ViewGroup that has children. Given a Cqy root, it walks CDZ nodes with an ArrayDeque,
 * descending along n and resuming at u, and always keeps the next Cqm leaf in current. After the
 * first leaf, leaves whose m() is 0 are skipped. remove is unsupported in both modes.
 */
package app.media;

import android.view.View;
import android.view.ViewGroup;

import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import V.CDZ;
import V.Cqm;
import V.Cqy;
import V.gZ;
import V.ggB;
import V.ggC;

/**
 * Iterates either a view hierarchy depth-first (kind 0) or the non-empty leaves of a CDZ tree (kind 1).
 */
public final class ViewHierarchyIterator implements Iterator {
    public final int kind;
    public final AbstractCollection stack;
    public Object current;

    /**
     * Every CDZ met along n from the root is pushed, so the deque top is the deepest one and
     * current is the leaf found at the end of that chain. A non-CDZ root becomes the only element,
     * with a null stack.
     */
    public ViewHierarchyIterator(Cqy root) {
        this.kind = 1;
        if (root instanceof CDZ) {
            CDZ cdz = (CDZ) root;
            // cdz.j is passed as the deque's initial capacity.
            ArrayDeque deque = new ArrayDeque(cdz.j);
            this.stack = deque;
            deque.push(cdz);
            Cqy cqy = cdz.n;
            while (cqy instanceof CDZ) {
                CDZ cdz2 = (CDZ) cqy;
                ((ArrayDeque) this.stack).push(cdz2);
                cqy = cdz2.n;
            }
            this.current = (Cqm) cqy;
            return;
        }
        this.stack = null;
        this.current = (Cqm) root;
    }

    /**
     * Returns current and moves on: it pops a CDZ, follows its u and then the n links down to a
     * leaf, and repeats while that leaf's m() is 0. A null or empty stack sets current to null,
     * which ends iteration.
     */
    public Cqm advance() {
        Cqm result = (Cqm) this.current;
        if (result == null) {
            throw new NoSuchElementException();
        }
        Cqm cqm;
        do {
            ArrayDeque deque = (ArrayDeque) this.stack;
            cqm = null;
            if (deque == null || deque.isEmpty()) {
                break;
            }
            Cqy cqy2 = ((CDZ) deque.pop()).u;
            while (cqy2 instanceof CDZ) {
                CDZ cdz = (CDZ) cqy2;
                deque.push(cdz);
                cqy2 = cdz.n;
            }
            cqm = (Cqm) cqy2;
        } while (cqm.m() == 0);
        this.current = cqm;
        return result;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return ((Iterator) this.current).hasNext();
            default:
                return this.current != null;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                Object next = ((Iterator) this.current).next();
                View view = (View) next;
                ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
                // A ViewGroup gets a child iterator; any other view, or a group without children,
                // stays on the current level.
                Iterator children = viewGroup != null ? new gZ(3, viewGroup) : null;
                ArrayList list = (ArrayList) this.stack;
                if (children != null && children.hasNext()) {
                    // The parent iterator is saved so that iteration resumes with the view's next
                    // sibling after its subtree.
                    list.add((Iterator) this.current);
                    this.current = children;
                    return next;
                }
                // After a view with no children, exhausted iterators are replaced by saved parents
                // until one has more items or none remain, so hasNext covers the whole tree.
                while (!((Iterator) this.current).hasNext() && !list.isEmpty()) {
                    this.current = (Iterator) ggB.gh(list);
                    if (!list.isEmpty()) {
                        list.remove(ggC.gu(list));
                    } else {
                        throw new NoSuchElementException("List is empty.");
                    }
                }
                return next;
            default:
                return advance();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Kind 0 starts with an empty list of saved iterators and the given iterator as the current
     * level.
     */
    public ViewHierarchyIterator(gZ children) {
        this.kind = 0;
        this.stack = new ArrayList<>();
        this.current = children;
    }
}
