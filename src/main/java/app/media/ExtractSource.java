package app.media;

/** The media the extract-audio panel takes its sound from. */
public interface ExtractSource {
}
