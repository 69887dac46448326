/*
 * Stops work for one workSpecId inside a single transaction on the processor's WorkDatabase. It
 * first checks, under lock L, whether the id is a key of V_3. With forceStop it removes the id
 * from V_3. Otherwise, if the id was absent from V_3 and its stored value is 2, that value is set
 * to 1, and the id is removed from j. The removed value, possibly null, is passed to ZjC.Z.
 */
package app.media;

import androidx.work.impl.WorkDatabase;

import V.ZjC;
import V.qpn;
import V.tCo;
import V.tZF;
import V.tZZ;

public final class StopWorkRunnable implements Runnable {
    static {
        qpn.B("StopWorkRunnable");
    }

    public final tZZ processor;
    public final String workSpecId;
    public final boolean forceStop;

    public StopWorkRunnable(tZZ workManager, String workSpecId, boolean forceStop) {
        this.processor = workManager;
        this.workSpecId = workSpecId;
        this.forceStop = forceStop;
    }

    @Override
    public final void run() {
        boolean containsKey;
        tZZ workManager = this.processor;
        WorkDatabase workDatabase = workManager.r;
        ZjC workProcessor = workManager.gq;
        tCo workSpecDao = new tCo(workDatabase.workSpecDao());
        // beginTransaction() before the try and endTransaction() in finally always pair up, even
        // when the body throws. setTransactionSuccessful() runs only when the body completes.
        workDatabase.beginTransaction();
        try {
            String id = this.workSpecId;
            // V_3 and j are read and changed only while holding L. The check and the later removal
            // take the lock separately.
            synchronized (workProcessor.L) {
                containsKey = workProcessor.V_3.containsKey(id);
            }
            // containsKey matters only in the non-forced branch.
            if (this.forceStop) {
                ZjC currentProcessor = this.processor.gq;
                String specId = this.workSpecId;
                synchronized (currentProcessor.L) {
                    qpn.D().g();
                    ZjC.Z(specId, (tZF) currentProcessor.V_3.remove(specId));
                }
            } else {
                if (!containsKey) {
                    if (workSpecDao.t(this.workSpecId) == 2) {
                        workSpecDao.V(1, this.workSpecId);
                    }
                }
                ZjC currentProcessor = this.processor.gq;
                String specId = this.workSpecId;
                synchronized (currentProcessor.L) {
                    qpn.D().g();
                    ZjC.Z(specId, (tZF) currentProcessor.j.remove(specId));
                }
            }
            qpn.D().g();
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }
}
