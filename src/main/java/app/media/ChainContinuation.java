/*
 * Suspension frame for DataStoreCore.runChained that keeps the resume label, two spilled values
 * and a store reference between suspensions. invokeSuspend saves the value it is resumed with and
 * calls runChained again with this same frame, so the call continues where it stopped.
 */
package app.media;

public final class ChainContinuation extends ResumeFrame {
    public int label;
    public Object spilledFirst;
    public Object result;
    public DataStoreCore store;
    public Object spilledSecond;
    public final DataStoreCore owner;

    public ChainContinuation(DataStoreCore dataStoreCore, ResumeFrame frame) {
        super(frame);
        this.owner = dataStoreCore;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws Throwable {
        // Stored before re-entry so runChained can read the value the suspension produced.
        this.result = obj;
        // sign bit tells the callee this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.runChained(null, null, this);
    }
}
