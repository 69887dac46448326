package app.media;

/**
 * Told the value of a tapped menu tile.
 */
public interface ValueLoader {
    void load(int value);
}
