/*
 * Callback contract that configures from a MediaMetadataRetriever or a MediaExtractor, with an
 * untyped toolkit; only the extractor variant may throw IOException.
 */
package app.media;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaSetup {

    void applyMetadata(final MediaMetadataRetriever metadata, final Object toolkit);

    void applyExtractor(final MediaExtractor extractor, final Object toolkit) throws IOException;
}
