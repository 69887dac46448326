package app.media;

/**
 * Gives the sessions that decrypt a source's protected content.
 */
public interface SessionManager {
}
