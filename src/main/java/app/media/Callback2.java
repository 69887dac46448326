package app.media;

import android.os.Handler;
import android.os.Message;

/** Main-thread messages of the transient bars: 0 shows the bar, 1 hides it. */
public final class Callback2 implements Handler.Callback {
    public final int kind;

    public Callback2(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                ((TransientSnackbar) message.obj).showView();
                return true;
            case 1:
                ((TransientSnackbar) message.obj).removeFromParent();
                return true;
            default:
                return false;
        }
    }
}
