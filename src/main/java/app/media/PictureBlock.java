/*
 * Turns the bytes of a buffer's backing array into a FLAC picture frame.
 */
package app.media;

import androidx.media3.extractor.metadata.flac.PictureFrame;

public final class PictureBlock {
    public static PictureFrame parse(ParsableBuffer data) {
        return PictureFrame.fromPictureBlock(data.array);
    }
}
