package app.media;

import androidx.media3.common.Player;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * The state of a video output that FrameScheduler releases frames to: the frames queued for
 * release (QueuedFrame, in presentation order) and the listeners, told on executor.
 */
public final class PlaybackState {
    public Executor executor;
    public final ArrayDeque pendingFrames = new ArrayDeque();
    public Player.Listener listener;
    public FrameRenderListener frameListener;
}
