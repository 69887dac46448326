package V;

import androidx.work.impl.WorkerWrapper;

/** One running work of the processor, around WorkManager's WorkerWrapper. */
public final class tZF {
    public final WorkerWrapper wrapper;

    public tZF(WorkerWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public final void interrupt() {
        wrapper.interrupt();
    }
}
