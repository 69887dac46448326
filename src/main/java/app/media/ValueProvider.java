package app.media;

/**
 * A ValueSource whose value is produced on demand by provide().
 */
public interface ValueProvider extends ValueSource {

  Object provide();
}
