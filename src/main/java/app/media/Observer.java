/*
 * Callbacks for value changes, value display text, and the end of a drag.
 */
package app.media;

public interface Observer {
    void onValueChanged(float value);

    String formatValue(float value);

    void onDragFinished();
}
