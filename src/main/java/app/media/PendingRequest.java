package app.media;

import com.talribex.videoeditor.activity.MainActivity;

/**
 * The tool the media chooser was opened for; audio is set for tool type 3.
 */
public final class PendingRequest {
    public final MainActivity activity;
    public final boolean audio;
    public final int type;

    public PendingRequest(MainActivity activity, boolean audio, int type) {
        this.activity = activity;
        this.audio = audio;
        this.type = type;
    }
}
