package V;

import androidx.media3.extractor.CeaUtil;

public final class kIm {
    /**
     * Writes the caption samples of an SEI message to each output.
     */
    public static void gw(long timeUs, muL buffer, tCm[] outputs) {
        CeaUtil.consume(timeUs, buffer.array, outputs);
    }

    /**
     * Writes the caption samples of a cc_data block to each output.
     */
    public static void gh(long timeUs, muL buffer, tCm[] outputs) {
        CeaUtil.consumeCcData(timeUs, buffer.array, outputs);
    }
}
