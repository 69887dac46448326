package app.media;

/** A row told when a drag picks it up and when the drag lets it go. */
public interface ItemDragListener {

    void onItemSelected();

    void onItemClear();
}
