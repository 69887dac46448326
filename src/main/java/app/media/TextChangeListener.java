package app.media;

/**
 * Makes the label a slider shows for a value.
 */
public interface TextChangeListener extends Invokable {
}
