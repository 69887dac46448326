/*
 * Keeps the descriptor bytes of a transport stream's elementary-stream info.
 */
package V;

import androidx.media3.extractor.ts.TsPayloadReader;

public final class DIV {
    public final byte[] Z;

    public DIV(TsPayloadReader.EsInfo esInfo) {
        this.Z = esInfo.descriptorBytes;
    }
}
