package app.media;

import androidx.media3.common.util.ParsableByteArray;

/**
 * Writes a subtitle track's cues as samples to sampleSink, each first marshalled into bufferWriter.
 * config is the format of the track, set when it is known.
 */
public final class TrackOutput {
    public final androidx.media3.extractor.TrackOutput sampleSink;
    public final ParsableByteArray bufferWriter = new ParsableByteArray();
    public OutputConfig config;

    public TrackOutput(androidx.media3.extractor.TrackOutput sampleSink) {
        this.sampleSink = sampleSink;
    }
}
