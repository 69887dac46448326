package app.media;

/** The version of a host's state that a change set was made against. */
public interface Snapshot {
}
