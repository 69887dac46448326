package app.media;

/** Marks an activity that hosts the clip editor's panels. */
public interface EditorListener {
}
