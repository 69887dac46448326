package app.media;

/** Told about a dial's value while it is turned; formatValue gives its label (null for none). */
public interface DialListener {

    String formatValue(float value);

    void onValueChanged(float value);

    default void onDragFinished() {
    }
}
