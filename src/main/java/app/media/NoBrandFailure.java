/*
 * A shared probe failure that maps to media3's MP4 sniff failure for a file that declares no
 * brand.
 */
package app.media;

import androidx.media3.extractor.SniffFailure;
import androidx.media3.extractor.mp4.NoDeclaredBrandSniffFailure;

public final class NoBrandFailure implements ProbeFailure {
    public static final NoBrandFailure INSTANCE = new NoBrandFailure();

    @Override
    public final SniffFailure failure() {
        return NoDeclaredBrandSniffFailure.INSTANCE;
    }
}
