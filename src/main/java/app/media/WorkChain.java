package app.media;

import java.util.ArrayList;
import java.util.List;

/** Work items enqueued together on one scheduler; enqueued is set once they are queued. */
public final class WorkChain {
    public final WorkScheduler scheduler;
    public final List items;
    public final ArrayList workIds = new ArrayList();
    public boolean enqueued;

    public WorkChain(WorkScheduler scheduler, List items) {
        this.scheduler = scheduler;
        this.items = items;
        for (Object item : items) {
            workIds.add(((WorkItem) item).id.toString());
        }
    }
}
