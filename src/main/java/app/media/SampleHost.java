package app.media;

import androidx.media3.extractor.TrackOutput;

/**
 * The outputs a stream's caption samples are written to.
 */
public final class SampleHost {
    public final TrackOutput[] sink;

    public SampleHost(TrackOutput[] sink) {
        this.sink = sink;
    }
}
