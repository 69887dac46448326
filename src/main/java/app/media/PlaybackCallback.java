package app.media;

import android.view.View;

/**
 * Told when one of its playback controls is pressed.
 */
public interface PlaybackCallback {

    void onClick(View view);
}
