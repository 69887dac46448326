/*
 * Mutable flags are set field by field, then build passes this builder itself to AudioSettings2.
 */
package app.media;

/**
 * Everything off and encoding 0 until set.
 */
public final class AudioSettings2Builder {
    public boolean gaplessEnabled;
    public boolean spatialEnabled;
    public boolean passthroughEnabled;
    public int encoding;

    public final AudioSettings2 build() {
        return new AudioSettings2(this);
    }
}
