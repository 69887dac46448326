package app.media;

import android.os.Handler;
import android.view.View;
import android.view.Window;

/**
 * Exposes a single DialogHost as view finder, lifecycle source and state owner.
 */
public final class CropActivityDelegate extends AdsUtils implements ViewFinder, LifecycleSource, StateOwner, Refreshable {
    public final DialogHost components;
    public final DialogHost host;
    public final DialogHost owner;
    public final ChildFragmentManager registry;
    public final Handler handler;

    public CropActivityDelegate(DialogHost dialogHost) {
        this.components = dialogHost;
        this.owner = dialogHost;
        // Handler() binds to the calling thread's Looper, so the constructor must run on a thread
        // that has one.
        Handler h = new Handler();
        this.host = dialogHost;
        this.handler = h;
        this.registry = new ChildFragmentManager();
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final boolean isReady() {
        // The delegate counts as ready only after the decor view exists. peekDecorView never
        // creates it.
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
        SavedStateHolder holder = components.savedStateHolder;
        return (RegistryOwner) holder.registryOwner;
    }

    @Override
    public final androidx.lifecycle.g getLifecycle() {
        return this.components.lifecycleRegistry;
    }
}
