/*
 * Adapts AndroidX lifecycle callbacks to the app's own listener interface and forwards three
 * events to the wrapped Invokable as codes 0, 1 and 2. AndroidX events are mapped by enum name, so
 * a name missing from LifecycleEvent makes valueOf throw, and the AndroidX owner is dropped.
 */
package com.talribex.videoeditor.raw;

import app.media.Invokable;
import app.media.LifecycleEvent;
import app.media.LifecycleEventListener;
import app.media.LifecycleOwner;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class SimpleObserver implements LifecycleEventListener, LifecycleEventObserver {
    public final Invokable listener;

    public SimpleObserver(Invokable listener) {
        this.listener = listener;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event) {
        onEvent(null, LifecycleEvent.valueOf(event.name()));
    }

    @Override
    public final void onEvent(LifecycleOwner owner, LifecycleEvent event) {
        // Matching is by ordinal, so reordering LifecycleEvent's constants changes which events
        // fire; every other ordinal does nothing.
        switch (event.ordinal()) {
            case 2:
                listener.invoke(0);
                break;
            case 3:
                listener.invoke(1);
                break;
            case 5:
                listener.invoke(2);
                break;
        }
    }
}
