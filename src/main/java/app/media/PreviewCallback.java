package app.media;

import android.view.Surface;

import com.talribex.videoeditor.activity.TrimActivity;

/**
 * Kind 16: the preview's GL surface is ready; the editor's player draws into it from now on (at
 * once when the player exists, else the player is built for the selected clip, drawing into it).
 */
public final class PreviewCallback implements Invokable {
    public final int kind;
    public final TrimActivity activity;

    public PreviewCallback(int kind, TrimActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        Surface surface = (Surface) arg;
        PlayerController controller = this.activity.player;
        controller.surface = surface;
        if (controller.player != null) {
            controller.player.setVideoSurface(surface);
        } else if (this.activity.project != null) {
            this.activity.setCurrentQuality(this.activity.selectedIndex);
        }
        return VoidResult.INSTANCE;
    }
}
