package app.media;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the QueuedTask of each message with what 1 on the handler's thread; kind is the message
 * kind it serves.
 */
public final class MainCallback implements Handler.Callback {
    public final int kind;

    public MainCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != this.kind) {
            return false;
        }
        ((QueuedTask) message.obj).run();
        return true;
    }
}
