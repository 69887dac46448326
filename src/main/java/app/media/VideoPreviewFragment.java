package app.media;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlinx.coroutines.Job;

/**
 * Plays the items of a playlist in playerView one after another while auto-playing. currentIndex
 * is the item playing, -1 for none; progressTask follows the progress of the item playing.
 */
public abstract class VideoPreviewFragment extends Fragment {
    public boolean isAutoPlaying;
    public Job progressTask;
    public View playerView;
    public Runnable startRunnable;
    public int currentIndex = -1;
    public Playlist playlist;

    /** Stops following the progress and drops a start not yet run. */
    public final void pausePlayback() {
        if (progressTask != null) {
            progressTask.cancel(null);
        }
        playerView.removeCallbacks(startRunnable);
    }

    /** Where the items are played. */
    public interface Playlist {
        void playItem(int index);
    }
}
