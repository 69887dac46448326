package app.media;

/**
 * Editor state that outlives a configuration change: the open project's state, whose dirty flag
 * marks unsaved edits (set by edits, cleared by ProjectSaveTask after a save).
 */
public final class EditorViewModel extends ProjectState {
}
