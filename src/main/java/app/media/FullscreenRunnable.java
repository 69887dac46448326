package app.media;

import android.os.Handler;

import com.talribex.videoeditor.activity.SlideActivity;

/**
 * Applies a player state change to the slide activity, if one is still attached. State 3 with
 * fullscreen starts the playing UI; any non-fullscreen call stops it.
 */
public final class FullscreenRunnable implements Runnable {

    public final SlideNotifier activityHolder;

    public final int targetState;

    public final boolean fullscreen;

    public FullscreenRunnable(SlideNotifier slideNotifier, int n, boolean bl) {
        this.activityHolder = slideNotifier;
        this.targetState = n;
        this.fullscreen = bl;
    }

    @Override
    public final void run() {
        SlideActivity activity = this.activityHolder.activity;
        if (activity != null) {
            Handler handler = activity.handler;
            int n = this.targetState;
            boolean bl = this.fullscreen;
            if (n == 3 && bl) {
                // Only a change from not playing starts the ticker, so repeated calls do not stack
                // progress updates.
                if (!activity.isPlaying) {
                    activity.isPlaying = true;
                    activity.showControls(false);
                    ProgressTicker ticker = activity.progressTicker;
                    // Removing the ticker before posting keeps a single pending tick, due 25 ms
                    // later.
                    handler.removeCallbacks(ticker);
                    activity.refreshProgress(true);
                    handler.postDelayed(ticker, 25L);
                    activity.setPlayingState(true);
                    SlideNotifier holder = activity.playerHolder;
                    // paused records whether the keep-screen-on flag is set, so the flag is added
                    // and cleared once each.
                    if (!holder.paused) {
                        try {
                            // 128 keeps the screen on
                            activity.getWindow().addFlags(128);
                            holder.paused = true;
                        }
                        catch (Exception exception) {
                            // the window flag is optional
                        }
                    }
                }
            } else if (!bl && activity.isPlaying) {
                activity.isPlaying = false;
                activity.showControls(true);
                handler.removeCallbacks(activity.progressTicker);
                activity.setPlayingState(false);
                SlideNotifier holder = activity.playerHolder;
                if (holder.paused) {
                    try {
                        activity.getWindow().clearFlags(128);
                        holder.paused = false;
                    }
                    catch (Exception exception) {
                        // the window flag is optional
                    }
                }
                // State 4 hands the finished drag to the edit panel if one is shown, otherwise
                // goes back to page 0.
                if (n == 4) {
                    TrimGestureCallback panel = VideoEditorActivity.findEditFragment(activity.historyStack.peekValue());
                    if (panel != null) {
                        panel.onDragFinished(activity);
                    } else {
                        activity.selectPage(0);
                    }
                }
            }
            // Any non-fullscreen call refreshes progress, even when playback had already stopped.
            if (!bl) {
                activity.refreshProgress(true);
            }
        }
    }
}
