package app.media;

/** A list row told when a drag or swipe of it has ended. */
public interface SelectionListener {
    void onViewCleared();
}
