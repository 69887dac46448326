/*
 * Reports a media3 sniff failure for an MP4 box whose size is smaller than its header needs.
 */
package app.media;

import androidx.media3.extractor.SniffFailure;
import androidx.media3.extractor.mp4.AtomSizeTooSmallSniffFailure;

public final class BoxSizeFailure implements ProbeFailure {
    public final AtomSizeTooSmallSniffFailure failure;

    public BoxSizeFailure(int atomType, int minimumHeaderSize, int unused, long atomSize) {
        // media3 takes atomSize before minimumHeaderSize, the reverse of this constructor's order.
        this.failure = new AtomSizeTooSmallSniffFailure(atomType, atomSize, minimumHeaderSize);
    }

    @Override
    public final SniffFailure failure() {
        return failure;
    }
}
