package app.media;

import androidx.media3.extractor.SniffFailure;

/**
 * Why a container probe rejected the input; failure is the extractor library's own reason.
 */
public interface ProbeFailure {
    SniffFailure failure();
}
