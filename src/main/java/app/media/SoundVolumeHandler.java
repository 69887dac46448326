/*
 * Callbacks for the volume or opacity slider of a TrimFragment2, where type chooses the role: 0
 * formats the slider label, 1 removes the host timeline's first clip when it receives 0, and any
 * other type applies the slider progress. The label and apply branches use the same offsets, so
 * the number shown matches what is stored: +10 with audio on, +15 without audio, and +25 for
 * opacity when the fragment's timeline has no clips. In the opacity case both branches also snap
 * progress 70 through 80 to 75, so that whole band shows 100 and stores 1.0.
 */
package app.media;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.TrimActivity;
import kotlin.Unit;

public final class SoundVolumeHandler implements Invokable {
    public final int type;
    public final TrimFragment2 track;

    public SoundVolumeHandler(TrimFragment2 audioTrack, int i) {
        this.type = i;
        this.track = audioTrack;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                int intValue = ((Integer) obj).intValue();
                TrimFragment2 fragment = this.track;
                Timeline2 timeline = fragment.clip;
                String string;
                // hasClips chooses between clip volume and frame opacity, and the apply branch
                // tests the same condition, which keeps the label and the stored value in step.
                if (timeline.hasClips()) {
                    if (fragment.isAudioOn()) {
                        // With audio on, the template gets two complementary numbers: progress 30
                        // shows 40 and 60, which sum to 100.
                        string =
                                fragment
                                        .requireContext()
                                        .getResources()
                                        .getString(
                                                R.string.sound_status_template, new Object[]{Integer.valueOf(10 + intValue), Integer.valueOf(90 - intValue)});
                    } else {
                        // Without audio only one number is shown, offset by 15, so progress 30
                        // shows 45.
                        string =
                                fragment
                                        .requireContext()
                                        .getResources()
                                        .getString(
                                                R.string.sound_status_template_without_audio, new Object[]{Integer.valueOf(intValue + 15)});
                    }
                } else {
                    // Progress 70 to 80 all display as 100, which gives the slider a wide stop at
                    // full opacity.
                    if (70 <= intValue && intValue < 81) {
                        intValue = 75;
                    }
                    string =
                            fragment
                                    .requireContext()
                                    .getResources()
                                    .getString(
                                            R.string.audio_status_template, new Object[]{Integer.valueOf(intValue + 25)});
                }
                return string;
            }
            case 1: {
                // Only the value 0 acts; any other value returns Unit and changes nothing.
                if (((Integer) obj).intValue() == 0) {
                    TrimFragment2 fragment = this.track;
                    VideoEditorActivity host = fragment.getEditorActivity();
                    // With no editor activity, nothing is removed and dirty stays unchanged.
                    if (host != null) {
                        fragment.dirty = true;
                        // Removes the first entry of the host's timeline, then refreshes the
                        // controls and applies quality again for trackIndex.
                        host.getTimeline().clips.remove(0);
                        fragment.updateControls(false);
                        host.setCurrentQuality(fragment.trackIndex);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                int progress = ((Integer) obj).intValue();
                TrimFragment2 fragment = this.track;
                Timeline2 timeline = fragment.clip;
                TrimActivity trimActivity = null;
                if (timeline.hasClips()) {
                    // Progress is a percentage, so 30 becomes 0.3 before the offset is added.
                    float f = progress / 100f;
                    VideoEditorActivity host = fragment.getEditorActivity();
                    if (fragment.isAudioOn()) {
                        // Progress 30 gives 0.4 stored as volume and 0.6 for the player, so the
                        // two stay complementary.
                        float vol = f + 0.1f;
                        PlayerController router = (host instanceof TrimActivity ? (TrimActivity) host : null).player;
                        router.setVolume(1.0f - vol);
                        f = vol;
                    } else {
                        // Matches the +15 label: progress 30 stores 0.45.
                        f = f + 0.15f;
                    }
                    // Only the first entry of clips receives the volume.
                    Timeline2 currentClip = fragment.clip;
                    ((AudioEditState) currentClip.clips.get(0)).volume = f;
                    host.clearSelection();
                    fragment.dirty = true;
                } else {
                    Timeline2 currentClip = fragment.clip;
                    // With no clips, progress is applied only when the timeline is AnimatedFrames;
                    // for any other timeline it is dropped.
                    if (currentClip instanceof AnimatedFrames) {
                        if (70 <= progress && progress < 81) {
                            progress = 75;
                        }
                        // Example: progress 75, or any value from 70 to 80, gives 1.0, and
                        // progress 0 gives 0.25.
                        float opacity = (progress / 100f) + 0.25f;
                        AnimatedFrames frames = currentClip instanceof AnimatedFrames ? (AnimatedFrames) currentClip : null;
                        // The opacity is stored at trackIndex, and List.set needs that index to
                        // exist already in opacities.
                        frames.opacities.set(fragment.trackIndex, Float.valueOf(opacity));
                        VideoEditorActivity host = fragment.getEditorActivity();
                        if (host instanceof TrimActivity) {
                            trimActivity = (TrimActivity) host;
                        }
                        if (trimActivity != null) {
                            TrimActivity activity = trimActivity;
                            activity.updateVolume();
                            // After the volume is updated, playback is paused if it was still
                            // running.
                            if (!activity.isPaused) {
                                activity.pausePlayback();
                            }
                        }
                        fragment.dirty = true;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
