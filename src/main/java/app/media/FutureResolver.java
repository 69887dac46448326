package app.media;

/** Starts work whose result completer receives; returns a label for the future. */
public interface FutureResolver {
    Object asListenableFuture(FutureCompleter completer);
}
