package app.media;

/**
 * A text background drawable that follows the text's lines: the level set by the style, and the
 * line width and count of the text it is drawn behind, where its look depends on them.
 */
public interface LineDrawable {

    void setLineLevel(int lineLevel);

    default void setLineWidth(int lineWidth) {
    }

    default void setLineCount(int lineCount) {
    }
}
