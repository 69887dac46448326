/*
 * Callback told when playback completes and when its state changes, with the state given as an int
 * code.
 */
package app.media;

public interface PlaybackListener {
  void onCompleted();

  void onStateChanged(int i);
}
