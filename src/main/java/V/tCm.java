/*
 * A media3 TrackOutput under a local name, adding no members.
 */
package V;

import androidx.media3.extractor.TrackOutput;

public interface tCm extends TrackOutput {
}
