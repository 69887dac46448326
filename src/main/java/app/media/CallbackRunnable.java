/*
 * Runnable that branches on a mode set by its constructor. The first constructor takes the mode as
 * given, and the second always uses mode 2.
 */
package app.media;

import android.os.Bundle;

public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final SessionCallback sc;

    public CallbackRunnable(SessionCallback callback, Bundle bundle, int mode) {
        this.mode = mode;
        sc = callback;
    }

    public CallbackRunnable(SessionCallback callback, int cs, int cw, int ch, int sw, int sh, Bundle bundle) {
        this.mode = 2;
        sc = callback;
    }

    @Override
    public final void run() {
        // Every branch only dereferences the wrapped session's callback, so run does nothing more
        // than throw a NullPointerException when that callback is null.
        switch (mode) {
            case 0: {
                sc.callback.getClass();
                break;
            }
            case 1: {
                sc.callback.getClass();
                break;
            }
            case 2: {
                sc.callback.getClass();
                break;
            }
            default: {
                sc.callback.getClass();
                break;
            }
        }
    }
}
