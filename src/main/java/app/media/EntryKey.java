package app.media;

/**
 * The key of an entry a sample sink hands on.
 */
public interface EntryKey {
}
