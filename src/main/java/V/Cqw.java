/*
 * Reads a Vorbis comment header from a packet's bytes into comment strings, and turns comment
 * strings into metadata.
 */
package V;

import androidx.media3.common.Metadata;
import androidx.media3.common.ParserException;
import androidx.media3.extractor.VorbisUtil;

import java.util.List;

public final class Cqw {
    public final String[] Z;

    public Cqw(String[] comments) {
        this.Z = comments;
    }

    public static Cqw x(Zug packet, boolean hasMetadataHeader, boolean hasFramingBit) throws Zuq {
        try {
            return new Cqw(VorbisUtil.readVorbisCommentHeader(packet.array, hasMetadataHeader, hasFramingBit).comments);
        } catch (ParserException e) {
            // Zuq keeps the cause's message, its malformed flag and its data type.
            throw new Zuq(e);
        }
    }

    public static Zkg u(List<String> comments) {
        Metadata metadata = VorbisUtil.parseVorbisComments(comments);
        // When media3 returns null, this returns null rather than a Zkg.
        return metadata == null ? null : new Zkg(metadata);
    }
}
