package app.media;

/** A list row told when a drag or swipe of it starts (dim) and when it has ended (highlight). */
public interface SelectionListener {
    void dim();

    void highlight();
}
