/*
 * Invokable that stores an Integer into an AudioEditState and marks the owning TrimFragment2
 * dirty: isStart true writes flags, false writes channels. The argument must be an Integer, or the
 * cast throws before dirty is set.
 */
package app.media;

import kotlin.Unit;

public final class IntValueSetter implements Invokable {
    public final TrimFragment2 owner;
    public final boolean isStart;
    public final AudioEditState target;

    public IntValueSetter(TrimFragment2 trimFragment2, boolean z, AudioEditState audioEditState) {
        this.owner = trimFragment2;
        this.isStart = z;
        this.target = audioEditState;
    }

    @Override
    public final Object apply(Object obj) {
        int intValue = ((Integer) obj).intValue();
        this.owner.dirty = true;
        if (this.isStart) {
            this.target.flags = intValue;
        } else {
            this.target.channels = intValue;
        }
        return Unit.INSTANCE;
    }
}
