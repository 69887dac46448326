package V;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

/** WorkManager as StopWorkRunnable uses it: r its database, gq its processor. */
public final class tZZ {
    public final WorkDatabase r;
    public final ZjC gq;

    public tZZ(WorkManagerImpl workManager, ZjC processor) {
        this.r = workManager.getWorkDatabase();
        this.gq = processor;
    }
}
