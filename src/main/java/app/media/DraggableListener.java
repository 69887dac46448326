package app.media;

/**
 * Told what the user does with an overlay view (StickerView): moves, turns, taps, deletes, edits.
 * Only the two questions must be answered; the events default to nothing.
 */
public interface DraggableListener {

    /** false: no editing controls for this overlay. */
    boolean canEdit();

    /** false: the overlay cannot be dragged. */
    boolean canMove();

    default void onPositionChanged(float x, float y) {
    }

    default void onRotationChanged(float rotation) {
    }

    default void onClick() {
    }

    default void onDeleteClick() {
    }

    default void onTransformEnd() {
    }

    default void onDragEnd() {
    }

    default void notifyChanged() {
    }

    default void onTextEdited(String text, float widthRatio, float heightRatio) {
    }
}
