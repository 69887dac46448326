package app.media;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the context value that was replaced while a frame resumed, so it is restored when this
 * node completes rather than when the frame returns.
 */
public class ModifierListenerNode implements TreeNode, ContextRestorer {
    public final TreeNode parent;
    public final AtomicReference<Object[]> savedState = new AtomicReference<>();

    public ModifierListenerNode(TreeNode parent) {
        this.parent = parent;
    }

    @Override
    public final TreeNode getParent() {
        return this.parent;
    }

    public final void onModifierUpdated(Object modifier, Object value) {
        this.savedState.set(new Object[]{modifier, value});
    }

    @Override
    public final boolean clearContext() {
        // A saved value means this node still owns the old context, so the caller restores it now
        // and the saved copy is dropped.
        return this.savedState.getAndSet(null) != null;
    }
}
