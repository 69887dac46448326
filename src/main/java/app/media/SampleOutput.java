package app.media;

import androidx.media3.extractor.TrackOutput;

/**
 * An output that receives the samples of one track.
 */
public interface SampleOutput extends TrackOutput {
}
