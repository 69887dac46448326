/*
 * Adapts a DialogHost to the view-lookup, lifecycle, view-model-store and saved-state interfaces
 * by forwarding each call to the host kept in components. The constructor stores the same host
 * reference in three fields and creates its own Handler and ChildFragmentManager. isReady and
 * isSupported both report whether the host's window already has a decor view. refresh does
 * nothing, and every slot method inherited from the base class throws
 * UnsupportedOperationException.
 */
package app.media;

import android.os.Handler;
import android.view.View;
import android.view.Window;

public final class CropActivityDelegate extends AdsUtils implements ViewFinder, LifecycleSource, StateOwner, Refreshable {
    /**
     * Every forwarding method reads this field; host and owner hold the same reference and are not
     * read here.
     */
    public final DialogHost components;
    public final DialogHost host;
    public final DialogHost owner;
    public final ChildFragmentManager registry;
    public final Handler handler;

    public CropActivityDelegate(DialogHost dialogHost) {
        this.components = dialogHost;
        this.owner = dialogHost;
        // The no-argument Handler binds to the Looper of the constructing thread and throws if
        // that thread has none, so the delegate must be built on a looper thread such as the main
        // thread.
        Handler h = new Handler();
        this.host = dialogHost;
        this.handler = h;
        // A fresh registry per delegate, not taken from the host.
        this.registry = new ChildFragmentManager();
    }

    /**
     * refresh is a no-op, so a refresh request leaves this delegate unchanged.
     */
    @Override
    public final void refresh() {
    }

    @Override
    public final boolean isReady() {
        // getWindow can be null before the host is attached, and peekDecorView returns null until
        // the decor exists without creating it, so this check has no side effects.
        Window window = this.components.getWindow();
        return window != null && window.peekDecorView() != null;
    }

    @Override
    public final View findChildView(int id) {
        return this.components.findViewById(id);
    }

    @Override
    public final androidx.lifecycle.ViewModelStore getStore() {
        return this.components.getViewModelStore();
    }

    @Override
    public final RegistryOwner getDelegate() {
        DialogHost components = this.components;
        // Reads the holder field directly; a null holder throws NullPointerException, and a
        // registryOwner of another type fails the cast with ClassCastException.
        SavedStateHolder holder = components.savedStateHolder;
        return (RegistryOwner) holder.registryOwner;
    }

    @Override
    public final androidx.lifecycle.g getLifecycle() {
        // Returns the host's own registry object, so observers registered here see the host's
        // lifecycle events.
        return this.components.lifecycleRegistry;
    }

    @Override
    public final boolean isSupported() {
        // Same readiness test as isReady.
        return isReady();
    }

    // The value-slot roles of the base class are not this host's.
    @Override
    public final boolean canMerge(ContextKey contextKey, Holder2 holder2, Holder2 holder22) {
        // Each slot method from canMerge through getHead throws, so slot operations must never be
        // routed through this delegate.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onTaskStart(Holder2 holder2, Thread thread) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onTaskFinish(SlotNode slotNode, Thread thread) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onSwap(Holder2 holder2, Holder2 holder22) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean canReplace(ContextKey contextKey, Entry entry, Entry entry2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean canSwapValues(ContextKey contextKey, Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean canCompare(SlotKey slotKey, Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onLink(SlotNode slotNode, SlotNode slotNode2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean canSet(SlotOwner slotOwner, SlotValue slotValue, SlotValue slotValue2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final SlotValue getSlot(SlotOwner slotOwner) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean canPut(SlotKey slotKey, SlotNode slotNode, SlotNode slotNode2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final SlotNode getHead(SlotOwner slotOwner) {
        throw new UnsupportedOperationException();
    }
}
