package app.media;

/**
 * A media source made of several others, each with windows of its own; it cannot seek as one.
 */
public abstract class MultiWindowSource extends MediaSourceBase {
}
