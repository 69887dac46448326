/*
 * Adapts media3's IncorrectFragmentationSniffFailure to the ProbeFailure interface. FRAGMENTED and
 * NOT_FRAGMENTED are shared instances for its two library values, and failure() returns the
 * wrapped object.
 */
package app.media;

import androidx.media3.extractor.SniffFailure;
import androidx.media3.extractor.mp4.IncorrectFragmentationSniffFailure;

public final class FragmentationFailure implements ProbeFailure {
    public static final FragmentationFailure FRAGMENTED = new FragmentationFailure(IncorrectFragmentationSniffFailure.FILE_FRAGMENTED);
    public static final FragmentationFailure NOT_FRAGMENTED = new FragmentationFailure(IncorrectFragmentationSniffFailure.FILE_NOT_FRAGMENTED);

    public final IncorrectFragmentationSniffFailure failure;

    public FragmentationFailure(IncorrectFragmentationSniffFailure failure) {
        this.failure = failure;
    }

    @Override
    public final SniffFailure failure() {
        return failure;
    }
}
