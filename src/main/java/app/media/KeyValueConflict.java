/*
 * Records a key with the two values seen for it and builds, but does not throw, an
 * IllegalArgumentException such as "Multiple entries with same key: k=1 and k=2".
 */
package app.media;

public final class KeyValueConflict {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public KeyValueConflict(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final IllegalArgumentException createDuplicateKeyException() {
        Object key = this.key;
        return new IllegalArgumentException("Multiple entries with same key: " + String.valueOf(key) + "=" + firstValue
                + " and " + key + "=" + secondValue);
    }
}
