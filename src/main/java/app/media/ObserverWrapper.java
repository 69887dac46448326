package app.media;

import androidx.lifecycle.Observer;

/** Live-data observer that hands each new value to a result callback. */
public final class ObserverWrapper implements Observer {
    public final Object callback;
    public final int kind;

    public ObserverWrapper(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        ((ResultCallback) callback).onResult(value);
    }
}
