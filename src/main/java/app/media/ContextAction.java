package app.media;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;

/**
 * Told the Uri of an export job's saved output (kind: 0 reverse, 1 video, 2 clip, 3 audio job);
 * the controller finishes with it.
 */
public final class ContextAction implements Invokable {
    public final DownloadController controller;
    public final Context context;
    public final int kind;

    public ContextAction(DownloadController controller, Context context, int kind) {
        this.controller = controller;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.controller.finishWith(this.context, (Uri) value);
        return Unit.INSTANCE;
    }
}
