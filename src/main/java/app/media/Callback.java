package app.media;

// Single-method callback interface
public interface Callback {
    /**
     * The interface sets no type or null rule for args.
     */
    void onResult(Object args);
}
