package app.media;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

/**
 * Kind 0 tells a font request's callback (host.activity) that the request failed with reason
 * state. Kind 1 tells each emoji registry callback in items that loading ended: state 1 is
 * loaded, any other state failed with error.
 */
public final class TaskRunnableWithMode implements Runnable {
    public final int kind;
    public final int state;
    public final List items;
    public final Throwable error;
    public final HostController host;

    public TaskRunnableWithMode(int reason, int kind, HostController host) {
        this.kind = kind;
        this.state = reason;
        this.host = host;
        this.items = null;
        this.error = null;
    }

    public TaskRunnableWithMode(List items, int state, Throwable error) {
        this.kind = 1;
        this.items = items;
        this.state = state;
        this.error = error;
        this.host = null;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ResourcesCompat.FontCallback) host.activity).onFontRetrievalFailed(state);
                return;
            default:
                for (Object item : items) {
                    if (state == 1) {
                        ((InitCallback) item).onInitialized();
                    } else {
                        ((InitCallback) item).onFailed(error);
                    }
                }
        }
    }
}
