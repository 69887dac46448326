package app.media;

import androidx.media3.exoplayer.DecoderReuseEvaluation;

/**
 * Whether a decoder could be kept across an input format change: the media3 evaluation.
 */
public final class ExtraData {
    public final DecoderReuseEvaluation evaluation;

    public ExtraData(DecoderReuseEvaluation evaluation) {
        this.evaluation = evaluation;
    }
}
