/*
 * Plain holder of a UUID, a raw HashSet of tags and a WorkState, with no behaviour.
 */
package app.media;

import java.util.HashSet;
import java.util.UUID;

public final class WorkRecord {
    public HashSet tags;
    public UUID workId;
    public WorkState state;
}
