package app.media;

/** The configuration the ads graph is built with. */
public interface AdConfig {
}
