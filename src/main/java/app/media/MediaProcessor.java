package app.media;

/** Marks the static helper classes of the media work (EditorUtils, AppUtils2). */
public interface MediaProcessor {
}
