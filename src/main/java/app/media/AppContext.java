package app.media;

/** The application context the ads graph is built for. */
public interface AppContext {
}
