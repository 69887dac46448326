package app.media;

import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.TrackOutput;

public final class SampleUtils {

    /** Writes the caption samples of one SEI message, taken at timeUs, to every output. */
    public static void writeSample(long timeUs, ParsableBytes sample, TrackOutput[] outputs) {
        CeaUtil.consume(timeUs, sample.array, outputs);
    }
}
