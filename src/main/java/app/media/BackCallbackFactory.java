/*
 * Supplies BackAnimationAdapter instances that point back at this factory, whose registered
 * callback gates their event forwarding.
 */
package app.media;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory extends BackCallbackProvider {
    @Override
    public final OnBackInvokedCallback createCallback(BackHandler handler) {
        return new BackAnimationAdapter(this, handler);
    }
}
