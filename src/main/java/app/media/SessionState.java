package app.media;

/**
 * The decryption session a playback runs with.
 */
public interface SessionState {
}
