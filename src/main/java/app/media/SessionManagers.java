package app.media;

/**
 * The session managers every source can use.
 */
public final class SessionManagers {
    /** Supports no protected content. */
    public static final SessionManager DEFAULT = new SessionManager() {
    };
}
