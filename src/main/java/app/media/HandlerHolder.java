/*
 * Pairs a Handler with a CallbackRegistry, both fixed at construction, and carries a mutable
 * dismissed flag.
 */
package app.media;

import android.os.Handler;

public final class HandlerHolder {
    public final Handler handler;
    public final CallbackRegistry callbacks;
    public boolean dismissed;

    public HandlerHolder(Handler handler, CallbackRegistry callbacks) {
        this.handler = handler;
        this.callbacks = callbacks;
    }

}
