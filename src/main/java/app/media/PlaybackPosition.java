package app.media;

import androidx.media3.common.Player;

/**
 * Where playback was or is after a jump: the item index and the position within it in ms.
 */
public final class PlaybackPosition {
    public final int index;
    public final long positionMs;

    public PlaybackPosition(Player.PositionInfo info) {
        this.index = info.mediaItemIndex;
        this.positionMs = info.positionMs;
    }
}
