/*
 * Continuation frame for CollectTask.collect. It keeps the resume result and a label, plus fields
 * for an owner, task, flow, holder and value. invokeSuspend stores the result, sets the label's
 * sign bit, and calls collect again with this frame.
 */
package app.media;

public final class SuspendingContinuation extends ContinuationFrame {
    public final CollectTask continuation;
    public Object result;
    public int label;
    public FlowOwner owner;
    public CollectTask state;
    public ValueFlow flow;
    public DataHolder dataHolder;
    public Object value;

    public SuspendingContinuation(CollectTask collectTask, ContinuationFrame frame) {
        super(frame);
        this.continuation = collectTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.continuation.collect(null, this);
        return CoroutineStatus.COROUTINE_SUSPENDED;
    }
}
