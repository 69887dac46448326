package app.media;

/**
 * Editor state that outlives a configuration change: the open project's state, whose dirty flag
 * lets the exit dialog and the autosave run (see ProjectState).
 */
public final class EditorViewModel extends ProjectState {
}
