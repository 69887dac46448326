/*
 * Adapts an index callback to EditorTabsFragment.onItemChosen, with kind choosing the slot and
 * every call returning true.
 */
package app.media;

public final class IndexCallback implements Invokable {
    public final int kind;
    public final EditorTabsFragment target;

    public IndexCallback(EditorTabsFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object arg) {
        // Kind 0 maps to slot 0, kind 1 to slot 2, and any other kind to slot 1; arg must be an
        // Integer.
        switch (this.kind) {
            case 0:
                this.target.onItemChosen(0, (Integer) arg);
                return true;
            case 1:
                this.target.onItemChosen(2, (Integer) arg);
                return true;
            default:
                this.target.onItemChosen(1, (Integer) arg);
                return true;
        }
    }
}
