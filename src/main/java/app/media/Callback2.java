package app.media;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/** Main-thread messages of the transient bars: 0 adds the bar to its parent and shows it, 1 hides it. */
public final class Callback2 implements Handler.Callback {
    public final int kind;

    public Callback2(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0: {
                TransientSnackbar bar = (TransientSnackbar) message.obj;
                // The bar joins its parent hidden first; showView then makes it visible.
                if (bar.view.getParent() == null) {
                    bar.parentView.addView(bar.view);
                    bar.view.setVisibility(View.INVISIBLE);
                }
                bar.showView();
                return true;
            }
            case 1:
                ((TransientSnackbar) message.obj).removeFromParent();
                return true;
            default:
                return false;
        }
    }
}
