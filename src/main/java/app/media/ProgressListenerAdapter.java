package app.media;

import com.talribex.videoeditor.services.VideoConversionService;

/**
 * Kind 1 hands the encoder's progress on to another listener, kind 2 broadcasts it from the
 * conversion service as whole percents.
 */
public final class ProgressListenerAdapter implements ProgressListener2 {
    public final int kind;
    public final Object target;

    public ProgressListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgress(float percent) {
        switch (this.kind) {
            case 1:
                ((ProgressListener2) this.target).onProgress(percent);
                break;
            default:
                ((VideoConversionService) this.target).sendProgress((int) percent);
                break;
        }
    }

    @Override
    public final void onFinish(float percent) {
        onProgress(percent);
    }

    @Override
    public final void setProgress(float percent) {
        onProgress(percent);
    }
}
