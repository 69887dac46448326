/*
 * Callback given a frame's timestamp, release time and formats when it is rendered.
 */
package app.media;

import android.media.MediaFormat;

public interface FrameRenderListener {
    void onFrameRendered(long presentationTimeUs, long releaseTimeNs, Format2 format, MediaFormat mediaFormat);
}
