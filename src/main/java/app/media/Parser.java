package app.media;

/** Reads messages of one class. */
public interface Parser {
}
