package app.media;

import java.util.UUID;

/** One unit of work to enqueue, known by its id. */
public final class WorkItem {
    public final UUID id = UUID.randomUUID();
}
