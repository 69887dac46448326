/*
 * Immutable entry that bundles a callable block, an acknowledgement signal, a data state and
 * coroutine parameters into one value.
 */
package app.media;

public final class BoundCallData extends BaseEntry {
    public final SuspendBlock callable;
    public final AckSignal holder;
    public final DataState context;
    public final CoroutineParams extra;

    public BoundCallData(TwoArgFunction function, AckSignal signal, DataState state, CoroutineParams coroutineParams) {
        // The cast throws ClassCastException when the function is not a SuspendBlock.
        this.callable = (SuspendBlock) function;
        this.holder = signal;
        this.context = state;
        this.extra = coroutineParams;
    }
}
