package app.media;

/**
 * A widget that stands for a set of other widgets: children[0, count) are its members.
 */
public class CompositeWidget extends Widget {
    public Widget[] children = new Widget[4];
    public int count;
}
