package app.media;

/**
 * Data that can be read again from its start: rewindBuffer rewinds and returns it, release frees it.
 */
public interface Rewindable {
    Object rewindBuffer();

    void release();
}
