package app.media;

/** A provider the parent component hands to the ads graph. */
public interface ComponentProvider extends BaseProvider {
}
