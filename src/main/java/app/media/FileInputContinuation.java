/*
 * Suspension frame for DataStoreCore.readFile that keeps the open FileInputStream and the store
 * across a suspension. invokeSuspend records the resumed value and calls readFile again with this
 * frame, which still holds that stream.
 */
package app.media;

import java.io.FileInputStream;

public final class FileInputContinuation extends ResumeFrame {
    public Object result;
    public DataStoreCore store;
    public FileInputStream input;
    public int label;
    public final DataStoreCore owner;

    public FileInputContinuation(DataStoreCore dataStoreCore, ResumeFrame frame) {
        super(frame);
        this.owner = dataStoreCore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.readFile(this);
    }
}
