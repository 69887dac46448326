package app.media;

/** Told when the user starts and stops dragging a RangeSlider2. */
public interface ActionTask {

    void onTrackingStarted();

    void onTrackingStopped();
}
