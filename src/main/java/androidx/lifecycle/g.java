/*
 * Lets app code drive and observe a LifecycleRegistry with its own event and listener types. The
 * public constructor takes an androidx or an app LifecycleOwner and adapts the app one through its
 * getLifecycle. D forwards an app event to the registry and then records its target state.
 */
package androidx.lifecycle;

import app.media.LifecycleEvent;
import app.media.LifecycleEventListener;
import app.media.LifecycleState;

import java.util.HashMap;

/**
 * LifecycleRegistry driven by the app's LifecycleEvent values; D is the state the last event
 * moved it to. g adds and k removes an observer, which may be an app LifecycleEventListener.
 */
public class g extends LifecycleRegistry {
    public final LifecycleOwner owner;
    public final app.media.LifecycleOwner appOwner;
    /**
     * Maps each app listener to the wrapper that was registered for it, so that k can remove that
     * same wrapper.
     */
    public final HashMap<Object, LifecycleObserver> listeners = new HashMap<>();
    public LifecycleState D = LifecycleState.INITIALIZED;

    public g(Object owner) {
        this(owner instanceof LifecycleOwner ? (LifecycleOwner) owner
                : (LifecycleOwner) ((app.media.LifecycleOwner) owner)::getLifecycle,
                owner instanceof app.media.LifecycleOwner ? (app.media.LifecycleOwner) owner : null);
    }

    private g(LifecycleOwner owner, app.media.LifecycleOwner appOwner) {
        super(owner);
        this.owner = owner;
        this.appOwner = appOwner;
    }

    public final void D(LifecycleEvent event) {
        // The two event enums are matched by name, and valueOf throws IllegalArgumentException for
        // a name it lacks.
        handleLifecycleEvent(Lifecycle.Event.valueOf(event.name()));
        D = event.getTargetState();
    }

    public final void g(Object observer) {
        if (observer instanceof LifecycleEventListener) {
            LifecycleEventListener listener = (LifecycleEventListener) observer;
            // The wrapper reports appOwner, which is null when the owner was not an app
            // LifecycleOwner.
            LifecycleEventObserver wrapper = (source, event) -> listener.onEvent(appOwner, LifecycleEvent.valueOf(event.name()));
            listeners.put(observer, wrapper);
            addObserver(wrapper);
        } else {
            addObserver((LifecycleObserver) observer);
        }
    }

    public final void k(Object observer) {
        LifecycleObserver wrapper = listeners.remove(observer);
        // An observer that was added directly has no map entry, so the object itself is removed.
        removeObserver(wrapper != null ? wrapper : (LifecycleObserver) observer);
    }
}
