package app.media;

/** A suspended computation that is resumed with a result (a continuation). */
public interface Resumable {
    void resumeWith(Object result);
}
