package app.media;

/**
 * The editor's activity results (registerResultHandler): kind is the request, handled as
 * ActivityResultHandler does (0 video, 1 frame, 2 export, 3 sticker picker, other audio).
 */
public final class ResultHandler implements Callback {
    public final ActivityResultHandler handler;

    public ResultHandler(VideoEditorActivity activity, int kind) {
        this.handler = new ActivityResultHandler(activity, kind);
    }

    @Override
    public final void onResult(Object result) {
        this.handler.onResult(result);
    }
}
