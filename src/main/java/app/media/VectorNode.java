package app.media;

/**
 * A node of a vector image: a group or a path.
 */
public abstract class VectorNode {
    public String name;
}
