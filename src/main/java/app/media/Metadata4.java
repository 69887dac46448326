package app.media;

import kotlin.Unit;

/** The export progress of a DownloadController (kind 0), also as a one-argument callback. */
public final class Metadata4 implements ProgressListener2, Invokable {
    public final int kind;
    public final DownloadController controller;

    public Metadata4(int kind, DownloadController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onProgress(float percent) {
        this.controller.updateProgress(percent);
    }

    @Override
    public final void onFinish(float percent) {
        this.controller.updateProgress(percent);
    }

    @Override
    public final void setProgress(float percent) {
        this.controller.updateProgress(percent);
    }

    @Override
    public final Object invoke(Object percent) {
        this.controller.updateProgress(((Number) percent).floatValue());
        return Unit.INSTANCE;
    }
}
