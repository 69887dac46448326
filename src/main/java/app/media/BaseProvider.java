package app.media;

/** A provider of the ads graph. */
public interface BaseProvider extends Provider {
}
