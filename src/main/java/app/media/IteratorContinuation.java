/*
 * Suspension frame for DataStoreCore.runIteration that keeps the live Iterator, a serializable
 * key, two spilled values, the store and a DataInitializer between suspensions. Keeping the
 * iterator here lets the loop resume at the element where it paused. invokeSuspend records the
 * resumed value and re-enters runIteration with this frame.
 */
package app.media;

import java.io.Serializable;
import java.util.Iterator;

public final class IteratorContinuation extends ResumeFrame {
    public Object result;
    public Iterator iterator;
    public Serializable spilledKey;
    public Object spilledFirst;
    public DataStoreCore store;
    public int label;
    public Object spilledSecond;
    public DataInitializer initializer;
    public final DataStoreCore owner;

    public IteratorContinuation(DataStoreCore dataStoreCore, ResumeFrame frame) {
        super(frame);
        this.owner = dataStoreCore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.runIteration(this);
    }
}
