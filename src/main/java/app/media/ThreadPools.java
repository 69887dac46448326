/*
 * io refers to StickerSpec.DEFAULT, set when the class loads.
 */
package app.media;

public abstract class ThreadPools {
    public static final StickerSpec io = StickerSpec.DEFAULT;
}
