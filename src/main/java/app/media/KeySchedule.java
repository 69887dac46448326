package app.media;

/**
 * The key schedule of an interpreter session. The key material is hidden in the app and is not
 * decoded here, so building a schedule always fails plainly.
 */
public final class KeySchedule {

    public KeySchedule(Object key, int rounds, Object table) {
        throw new KeyException("Key schedule unavailable");
    }
}
