/*
 * Suspension frame for DataStoreCore.runInScope that keeps an AckSignal, one spilled value and the
 * store across a suspension. invokeSuspend records the resumed value and calls the static
 * runInScope with the owner and this frame.
 */
package app.media;

public final class ScopeContinuation extends ResumeFrame {
    public int label;
    public AckSignal signal;
    public Object result;
    public Object spilled;
    public DataStoreCore store;
    public final DataStoreCore owner;

    public ScopeContinuation(DataStoreCore dataStoreCore, ResumeFrame frame) {
        super(frame);
        this.owner = dataStoreCore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        return DataStoreCore.runInScope(this.owner, null, this);
    }
}
