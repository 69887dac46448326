package app.media;

/** Applies a change set to the item at index of a host's state. */
public interface ChangeApplier {
    void applyChange(Integer index, StateInfo state, Snapshot version, ChangeSet changes, int flags);
}
