package app.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The export progress of a DownloadController (kind 0), also as a (Float) -> Unit callback. */
public final class Metadata4 implements ProgressListener2, Function1<Float, Unit> {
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
    public final Unit invoke(Float percent) {
        this.controller.updateProgress(percent);
        return Unit.INSTANCE;
    }
}
