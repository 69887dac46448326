package app.media;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Keeps a view model's saved values registered under key while its lifecycle lives. It is kept in
 * the view model's tags under "androidx.lifecycle.savedstate.vm.tag".
 */
public final class SavedStateHandleController implements LifecycleEventObserver {
    public final String key;
    public final StateHandle handle;
    public boolean isAttached;

    public SavedStateHandleController(String key, StateHandle handle) {
        this.key = key;
        this.handle = handle;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.isAttached = false;
            source.getLifecycle().removeObserver(this);
        }
    }
}
