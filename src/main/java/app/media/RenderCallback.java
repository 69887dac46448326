package app.media;

import android.Manifest;
import android.os.Build;

import com.talribex.videoeditor.activity.TrimActivity;

/**
 * The video editor's dialogs: 0 saves and exits, 1 discards the project, 2 the exit dialog's
 * button, 3 the sound quality of a conversion, 5 the storage permission prompt.
 */
public final class RenderCallback implements Invokable {
    public final TrimActivity activity;
    public final int kind;

    public RenderCallback(TrimActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        TrimActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                TrimActivity.finishWithVideo(activity);
                break;
            case 1:
                TrimActivity.finishAndCleanup(activity);
                break;
            case 2:
                TrimActivity.exitIfDone(activity, ((Integer) arg).intValue());
                break;
            case 3:
                // 0 is the slow (better) quality, 1 the fast one; the export starts as after the
                // video quality dialog.
                activity.getProject().kind = (byte) ((Integer) arg).intValue();
                TaskRunner2.execute(activity, null, new PreviewRefresher(activity, null), 3);
                break;
            default:
                // 0 continues to the permission request (answered in onRequestPermissionsResult
                // with code 53), any other button leaves.
                if (((Integer) arg).intValue() == 0) {
                    String[] permissions = Build.VERSION.SDK_INT < 33
                            ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}
                            : new String[]{Manifest.permission.READ_MEDIA_VIDEO};
                    DensityUtil.requestPermissionsCompat(activity, permissions, 53);
                } else {
                    activity.finish();
                }
                break;
        }
        return VoidResult.INSTANCE;
    }
}
