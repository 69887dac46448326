/*
 * Suspension frame for DataInitializer.updateData that keeps the resume label, three spilled
 * values, an UpdateLock and a DataStoreCore between suspensions. invokeSuspend records the resumed
 * value and calls updateData again with this frame, which holds the saved state.
 */
package app.media;

public final class DataInitializerContinuation extends ResumeFrame {
    public Object result;
    public int label;
    public Object spilledFirst;
    public UpdateLock lock;
    public Object spilledSecond;
    public Object spilledThird;
    public DataStoreCore store;
    public final DataInitializer owner;

    public DataInitializerContinuation(DataInitializer dataInitializer, ResumeFrame frame) {
        super(frame);
        this.owner = dataInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateData(null, this);
    }
}
