package app.media;

/** The changes to apply to one item of a host's state. */
public interface ChangeSet {
}
