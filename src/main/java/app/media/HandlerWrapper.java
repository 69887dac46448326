package app.media;

import android.os.Handler;

/**
 * Either a thread's handler, or a completion callback handed to a job (callback is then the
 * function to invoke with the job's cause).
 */
public final class HandlerWrapper {
    public final Handler handler;
    public final Object callback;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
        this.callback = null;
    }

    public HandlerWrapper(Object callback) {
        this.handler = null;
        this.callback = callback;
    }
}
