package app.media;

import androidx.media3.extractor.FlacFrameReader;

/**
 * FLAC frame header checks for the Ogg FLAC reader, done by media3's FlacFrameReader.
 */
public final class OggUtil {
    /**
     * Whether scratch starts with a valid frame header for header whose first two bytes are
     * frameStartMarker; if so, pageFinder.granule gets the frame's first sample number.
     */
    public static boolean checkPage(ParsableBytes scratch, OggHeader header, int frameStartMarker, PageBuffer pageFinder) {
        FlacFrameReader.SampleNumberHolder holder = new FlacFrameReader.SampleNumberHolder();
        boolean valid = FlacFrameReader.checkAndReadFrameHeader(scratch.array, header.toStreamInfo(), frameStartMarker, holder);
        if (valid) {
            pageFinder.granule = holder.sampleNumber;
        }
        return valid;
    }

    /**
     * The block size in samples for blockSizeKey, reading the packet for keys 6 and 7; -1 for a
     * reserved key.
     */
    public static int blockDuration(int blockSizeKey, ParsableBytes packet) {
        return FlacFrameReader.readFrameBlockSizeSamplesFromKey(packet.array, blockSizeKey);
    }
}
