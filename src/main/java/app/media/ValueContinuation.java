/*
 * Suspension frame for DataStoreCore.readValue that keeps the resume label, the store and one
 * spilled value between suspensions. invokeSuspend records the resumed value and calls readValue
 * again with this frame.
 */
package app.media;

public final class ValueContinuation extends ResumeFrame {
    public Object result;
    public DataStoreCore store;
    public Object spilled;
    public int label;
    public final DataStoreCore owner;

    public ValueContinuation(DataStoreCore dataStoreCore, ResumeFrame frame) {
        super(frame);
        this.owner = dataStoreCore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.readValue(this);
    }
}
