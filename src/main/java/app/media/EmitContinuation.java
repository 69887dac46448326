/*
 * Suspension frame for DataStoreMapper.emit, built from a Resumable rather than a ResumeFrame. It
 * keeps the resume label and resumed value, and invokeSuspend re-enters emit with this frame.
 */
package app.media;

public final class EmitContinuation extends ResumeFrame {
    public Object result;
    public int label;
    public final DataStoreMapper owner;

    public EmitContinuation(DataStoreMapper dataStoreMapper, Resumable resumable) {
        super(resumable);
        this.owner = dataStoreMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
