/*
 * Applies a player state change to the slide activity on its UI thread. State 3 in fullscreen
 * enters a mode that hides the button, locks the activity, reposts the hide runnable after 25ms,
 * loops the players and keeps the screen on. Leaving fullscreen undoes each of these. If the state
 * is 4 at that point, it also finishes the active edit panel's drag or seeks to 0. Whenever
 * fullscreen is false, the activity ends locked.
 */
package app.media;

import android.os.Handler;

import com.talribex.videoeditor.activity.SlideActivity;

public final class FullscreenRunnable implements Runnable {

    /**
     * The activity may be gone by the time this runs; in that case nothing happens.
     */
    public final SlideNotifier activityHolder;

    /**
     * Only values 3 and 4 trigger special handling; other states only take effect through the
     * fullscreen flag.
     */
    public final int targetState;

    public final boolean fullscreen;

    public FullscreenRunnable(SlideNotifier slideNotifier, int n, boolean bl) {
        this.activityHolder = slideNotifier;
        this.targetState = n;
        this.fullscreen = bl;
    }

    @Override
    public final void run() {
        SlideActivity activity = this.activityHolder.slideActivity;
        if (activity != null) {
            Handler handler = activity.uiHandler;
            int n = this.targetState;
            boolean bl = this.fullscreen;
            if (n == 3 && bl) {
                // The isPaused flag guards both branches, so repeated posts with the same state do
                // not stack the side effects.
                if (!activity.isPaused) {
                    activity.isPaused = true;
                    activity.setButtonVisible(false);
                    DelayedRunnable ticker = activity.hideRunnable;
                    // Removing the runnable before posting it leaves at most one pending hide.
                    handler.removeCallbacks(ticker);
                    activity.setLocked(true);
                    handler.postDelayed(ticker, 25L);
                    activity.setPlayersLooping(true);
                    SlideNotifier holder = activity.slideNotifier;
                    // isPaused on the notifier records whether the screen-on flag was added, so
                    // adding and clearing it stay paired.
                    if (!holder.isPlaying) {
                        try {
                            // 128 keeps the screen on
                            activity.getWindow().addFlags(128);
                            holder.isPlaying = true;
                        }
                        catch (Exception exception) {
                            // the window flag is optional
                        }
                    }
                }
            } else if (!bl && activity.isPaused) {
                activity.isPaused = false;
                activity.setButtonVisible(true);
                handler.removeCallbacks(activity.hideRunnable);
                activity.setPlayersLooping(false);
                SlideNotifier holder = activity.slideNotifier;
                if (holder.isPlaying) {
                    try {
                        activity.getWindow().clearFlags(128);
                        holder.isPlaying = false;
                    }
                    catch (Exception exception) {
                        // the window flag is optional
                    }
                }
                if (n == 4) {
                    // The edit panel is looked up from the top of the history stack; if none is
                    // found, playback rewinds to the start instead.
                    TrimGestureCallback panel = VideoEditorActivity.findEditFragment(activity.historyStack.peekValue());
                    if (panel != null) {
                        panel.onDragFinished(activity);
                    } else {
                        activity.seekTo(0);
                    }
                }
            }
            // Applies after either branch, including when neither condition matched.
            if (!bl) {
                activity.setLocked(true);
            }
        }
    }
}
