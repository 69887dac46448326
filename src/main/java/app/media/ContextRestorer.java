package app.media;

public interface ContextRestorer {
    /**
     * True when the caller should restore the previous context value itself.
     */
    boolean clearContext();
}
