package app.media;

/**
 * A finished task: whether it succeeded and, if so, its result.
 */
public interface Item {
    boolean succeeded();

    Object result();
}
