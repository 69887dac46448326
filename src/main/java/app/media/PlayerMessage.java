package app.media;

import android.os.Message;

/**
 * A message for the player's playback thread; send delivers it once.
 */
public final class PlayerMessage {
    public Message message;

    public final void send() {
        this.message.sendToTarget();
        this.message = null;
    }
}
