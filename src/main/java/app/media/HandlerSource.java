package app.media;

/** Gives the handlers the ads graph's renderers post to. */
public interface HandlerSource {
}
