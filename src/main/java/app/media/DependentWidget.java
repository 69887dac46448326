package app.media;

/**
 * A guide line: kind 0 is a vertical line, whose position moves widgets horizontally, and other
 * kinds horizontal ones; helper is the anchor that widgets attach to.
 */
public class DependentWidget extends Widget {
    public Anchor helper;
    public int kind;
}
