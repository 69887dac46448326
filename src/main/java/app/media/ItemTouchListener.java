package app.media;

/** An adapter whose items can be dragged to reorder and swiped away. */
public interface ItemTouchListener {

    boolean isMovable(int position);

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
