package app.media;

import android.window.OnBackInvokedCallback;

/**
 * Makes the system back callback that hands back events to a BackHandler; registeredCallback is
 * the one currently registered, or null.
 */
public abstract class BackCallbackProvider {
    public OnBackInvokedCallback registeredCallback;

    public abstract OnBackInvokedCallback createCallback(BackHandler handler);
}
