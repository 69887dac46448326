/*
 * Coalesces adapter notifications so that runs of overlapping or adjacent change ranges reach the
 * adapter callback as a single call. queueChange widens a pending change when the new range
 * touches it, and otherwise flushes whatever is pending and starts a new one. dispatchPending
 * sends the pending entry to the callback of the adapter held as the notifier's target, then
 * clears it. onInserted flushes first, so callbacks keep the order in which the calls were made.
 */
package app.media;

public final class BatchUpdateNotifier {
    public final StateDrawable notifier;
    /**
     * Kind of pending notification: 0 none, 1 insert, 2 remove, 3 change, matching the branches in
     * dispatchPending.
     */
    public int pendingType = 0;
    public int pendingPosition = -1;
    public int pendingCount = -1;

    public BatchUpdateNotifier(StateDrawable stateDrawable) {
        this.notifier = stateDrawable;
    }

    public final void onInserted(int i, int i2) {
        // The pending change must reach the callback before this insert, or positions would be
        // applied out of order.
        dispatchPending();
        ((Adapter) this.notifier.target).notifyInserted(i, i2);
    }

    public final void dispatchPending() {
        int i = this.pendingType;
        if (i == 0) {
            return;
        }

        Adapter adapter = (Adapter) this.notifier.target;

        if (i == 1) {
            int i2 = this.pendingPosition;
            int i3 = this.pendingCount;
            adapter.callback.onInserted(i2, i3);
        } else if (i == 2) {
            int i4 = this.pendingPosition;
            int i5 = this.pendingCount;
            adapter.callback.onRemoved(i4, i5);
        } else if (i == 3) {
            int i6 = this.pendingPosition;
            int i7 = this.pendingCount;
            adapter.callback.onChanged(i6, i7, null);
        }
        // Reset only after sending, so a second call with nothing new sends nothing.
        this.pendingType = 0;
    }

    public final void queueChange(int i, int i2) {
        if (this.pendingType == 3) {
            int i3 = this.pendingPosition;
            int i4 = this.pendingCount + i3;
            // Ranges merge when they overlap or touch. Example: pending position 5, count 3 (end
            // 8); new i=8, i2=4 touches, giving position 5 and count max(8,12)-5=7.
            if (i <= i4 && i + i2 >= i3) {
                this.pendingPosition = Math.min(i, i3);
                this.pendingCount = Math.max(i4, i2 + i) - this.pendingPosition;
                return;
            }
        }
        dispatchPending();
        this.pendingPosition = i;
        this.pendingCount = i2;
        this.pendingType = 3;
    }
}
