package app.media;

/** A listener registered with a client host for its responses. */
public interface Task2 {
}
