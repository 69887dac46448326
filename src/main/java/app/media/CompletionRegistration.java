package app.media;

/** A completion handler installed on a job; dispose removes it. */
public interface CompletionRegistration {
    void dispose();
}
