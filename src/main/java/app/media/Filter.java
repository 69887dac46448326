package app.media;

/** Marks a handler that can stand in the filter chain of the holder it serves. */
public interface Filter {
}
