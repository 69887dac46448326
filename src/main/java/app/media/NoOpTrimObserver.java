package app.media;

// Keeps every default of TrimObserver.
public final class NoOpTrimObserver implements TrimObserver {
}
