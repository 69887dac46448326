package app.media;

/**
 * Receives the thumb changes of a RangeSlider.
 */
public interface SeekBarChangeListener {
}
