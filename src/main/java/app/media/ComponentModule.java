package app.media;

/** A module of the ads graph's bindings. */
public interface ComponentModule {
}
