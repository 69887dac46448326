package V;

import java.util.concurrent.CancellationException;

/**
 * Thrown by a collector to stop the flow it belongs to once it needs no more values.
 */
public final class D extends CancellationException {
    public final Object owner;

    public D(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
