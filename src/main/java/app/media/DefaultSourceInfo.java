package app.media;

/** Marks the built-in Latin fonts (LatinFont); the locale configs test for it. */
public interface DefaultSourceInfo {
}
