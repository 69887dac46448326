/*
 * Adapts the platform back-animation callback to a BackHandler, wrapping each BackEvent before
 * passing it on, and checks the owning factory's registered callback to decide whether to forward
 * gesture events.
 */
package app.media;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackAnimationAdapter implements OnBackAnimationCallback {
    public final BackHandler callback;
    public final BackCallbackFactory owner;

    public BackAnimationAdapter(BackCallbackFactory backCallbackFactory, BackHandler handler) {
        this.owner = backCallbackFactory;
        this.callback = handler;
    }

    // Cancel and progress events are only forwarded while a callback is registered.
    public final void onBackCancelled() {
        if (this.owner.registeredCallback != null) {
            this.callback.cancelBack();
        }
    }

    /**
     * Invocation is forwarded unconditionally, unlike the other three events, so handleBack runs
     * even when no callback is registered.
     */
    public final void onBackInvoked() {
        this.callback.handleBack();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (this.owner.registeredCallback != null) {
            this.callback.updateBackProgress(new BackEventWrapper(backEvent));
        }
    }

    public final void onBackStarted(BackEvent backEvent) {
        if (this.owner.registeredCallback != null) {
            this.callback.startBackProgress(new BackEventWrapper(backEvent));
        }
    }
}
