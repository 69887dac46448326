/*
 * A Media3 VorbisComment, one key and value pair, constructible under this package.
 */
package app.media;

import androidx.media3.extractor.metadata.flac.VorbisComment;

public final class VorbisCommentEntry extends VorbisComment {
    public VorbisCommentEntry(String key, String value) {
        super(key, value);
    }
}
