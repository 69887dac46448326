package app.media;

/** A value that a background call hands back through its result queue. */
public interface LoadedValue {
}
