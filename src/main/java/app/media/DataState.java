package app.media;

/** The state of a data store's data: not read yet, read, failed to read, or closed. */
public interface DataState {
}
