package app.media;

/** A data state that is the outcome of a read. */
public abstract class Result implements DataState {
}
