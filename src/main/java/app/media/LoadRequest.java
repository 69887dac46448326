package app.media;

/**
 * A load of a resource into a target, which can be started, paused and cleared.
 */
public interface LoadRequest {
    void begin();

    void clear();

    void pause();

    boolean isRunning();

    boolean isComplete();

    boolean isCleared();

    boolean isResourceSet();

    boolean isEquivalentTo(LoadRequest other);
}
