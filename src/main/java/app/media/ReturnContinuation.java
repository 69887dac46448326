/*
 * Suspension frame for DataStoreCore.readReturn holding the resume label, a store reference and
 * the resumed value. invokeSuspend records that value and calls readReturn again with this frame.
 */
package app.media;

public final class ReturnContinuation extends ResumeFrame {
    public int label;
    public DataStoreCore store;
    public Object result;
    public final DataStoreCore owner;

    public ReturnContinuation(DataStoreCore dataStoreCore, ResumeFrame frame) {
        super(frame);
        this.owner = dataStoreCore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.readReturn(this);
    }
}
