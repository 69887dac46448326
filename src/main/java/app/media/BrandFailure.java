/*
 * Reports a media3 sniff failure when a file's major brand and compatible brands are not
 * supported.
 */
package app.media;

import androidx.media3.extractor.SniffFailure;
import androidx.media3.extractor.mp4.UnsupportedBrandsSniffFailure;

public final class BrandFailure implements ProbeFailure {
    public final UnsupportedBrandsSniffFailure failure;

    public BrandFailure(int majorBrand, int kind, int[] compatibleBrands) {
        // Only the major brand and the compatible brands reach media3.
        this.failure = new UnsupportedBrandsSniffFailure(majorBrand, compatibleBrands);
    }

    @Override
    public final SniffFailure failure() {
        return failure;
    }
}
