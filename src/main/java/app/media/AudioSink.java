/*
 * Audio output contract covering format application with speed and pitch, its processors, total
 * duration, position mapping and a skip switch.
 */
package app.media;

public interface AudioSink {
    PlaybackSpeedPitch applyFormat(PlaybackSpeedPitch playbackSpeedPitch);

    AudioProcessor[] getAudioProcessors();

    long getTotalDurationUs();

    long mapPosition(long positionUs);

    boolean setSkipEnabled(boolean enabled);
}
