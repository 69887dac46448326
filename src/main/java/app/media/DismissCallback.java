package app.media;

import kotlin.Unit;

/** The answer to a dialog that only needs closing: nothing more is done. kind is the caller's tag. */
public final class DismissCallback implements Invokable {
    public final int kind;

    public DismissCallback() {
        this(0);
    }

    public DismissCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        return Unit.INSTANCE;
    }
}
