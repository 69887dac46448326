package app.media;

/** Completed once an update of a data store has been applied. */
public interface AckSignal {
}
