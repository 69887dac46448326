package app.media;

import java.util.concurrent.Executor;

/** The scheduler that enqueue works on: its tasks run on taskExecutor. */
public abstract class WorkScheduler extends DensityUtil {
    public final Executor taskExecutor;

    public WorkScheduler(int type, Executor taskExecutor) {
        super(type);
        this.taskExecutor = taskExecutor;
    }
}
