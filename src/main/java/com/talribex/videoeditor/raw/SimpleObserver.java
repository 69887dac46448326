package com.talribex.videoeditor.raw;

import app.media.ActionCallback;
import app.media.LifecycleEvent;
import app.media.LifecycleEventListener;
import app.media.LifecycleOwner;

public final class SimpleObserver implements LifecycleEventListener {
    public final ActionCallback listener;

    public SimpleObserver(ActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onEvent(LifecycleOwner owner, LifecycleEvent event) {
        // Dispatch uses enum ordinals, so reordering LifecycleEvent constants changes the mapping.
        // Ordinals 2, 3 and 5 become actions 0, 1 and 2, and all others are ignored.
        switch (event.ordinal()) {
            case 2:
                listener.onAction(0);
                break;
            case 3:
                listener.onAction(1);
                break;
            case 5:
                listener.onAction(2);
                break;
        }
    }
}
