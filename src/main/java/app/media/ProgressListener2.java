package app.media;

/**
 * Progress of an export in percent; onFinish reports the value the encoder ends at, setProgress a
 * value set from outside the encoder (e.g. 95 before the audio is muxed).
 */
public interface ProgressListener2 {
    void onProgress(float percent);

    void onFinish(float percent);

    void setProgress(float percent);
}
