/*
 * A CoroutineParams that also returns a KeyValue from getKey.
 */
package app.media;

public interface KeyHolder extends CoroutineParams {
    KeyValue getKey();
}
