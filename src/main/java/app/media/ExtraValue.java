package app.media;

/** An extra value bound into the ads graph. */
public interface ExtraValue {
}
