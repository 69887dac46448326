package app.media;

/** The ad that mediation events are about. */
public interface AdReference {
}
