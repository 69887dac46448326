package app.media;

import android.os.Handler;

/**
 * The handler of a player's playback side; obtain gives an empty message to fill and send.
 */
public final class Messenger {
    public final Handler handler;

    public Messenger(Handler handler) {
        this.handler = handler;
    }

    public static PlayerMessage obtain() {
        return new PlayerMessage();
    }
}
