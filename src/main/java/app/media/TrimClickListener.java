/*
 * Routes clicks from the trim panel and from the trim editor's toolbar to one action, chosen by an
 * integer fixed at construction. A listener built with an activity forwards every click to
 * SlideClickListener.toolbarClick. A listener built with a fragment switches on the id: it opens
 * an editor tab, the audio picker, a remove confirmation or a fade duration dialog, or it flips
 * the audio, loop or fade switches. Each switch first flips the clicked view's activated state,
 * marks the fragment dirty, and then writes the project from that new state.
 */
package app.media;

import android.view.View;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.TrimActivity;

public final class TrimClickListener implements View.OnClickListener {

    /**
     * Selects the case in onClick; for fragment listeners any id without a case, including the 10
     * given to the fade-in button, falls to the default branch.
     */
    private final int actionId;
    private final TrimFragment2 fragment;
    /**
     * Exactly one of fragment and activity is non-null, depending on the constructor used, and
     * onClick tests activity first.
     */
    private final TrimActivity activity;

    public TrimClickListener(TrimFragment2 fragment, int n) {
        this.actionId = n;
        this.fragment = fragment;
        this.activity = null;
    }

    /** The editor's toolbar: 0 save (quality dialog), 1 back, 2 close the open panel. */
    public TrimClickListener(TrimActivity activity, int n) {
        this.actionId = n;
        this.fragment = null;
        this.activity = activity;
    }

    final public void onClick(View view) {
        if (this.activity != null) {
            SlideClickListener.toolbarClick(this.activity, this.actionId);
            return;
        }
        switch (this.actionId) {
            case 0:
                // Case 0 edits the fade-out length (false selects channels), and the default
                // branch edits the fade-in length (true selects flags).
                this.fragment.showDurationDialog(false);
                return;
            case 1:
                this.fragment.getEditor().setEditorTab((byte) 21, null);
                return;
            case 2:
                this.fragment.getEditor().openAudioPicker(true);
                return;
            case 3:
                TrimFragment2 trimFragment = this.fragment;
                // Confirmation with remove and return_to buttons, built with a SoundVolumeHandler
                // for this fragment in mode 1.
                new MessageDialog(
                        trimFragment.getEditor(),
                        trimFragment.getString(R.string.remove_this),
                        null,
                        new String[]{
                                trimFragment.getString(R.string.remove),
                                trimFragment.getString(R.string.return_to)
                        },
                        new SoundVolumeHandler(fragment, 1),
                        null,
                        null,
                        224).show();
                return;
            case 4:
                this.fragment.getEditor().setEditorTab((byte) 23, null);
                return;
            case 5:
                this.fragment.getEditor().setEditorTab((byte) 24, null);
                return;
            // Toggles audio for the selected clip: the new state is stored at trackIndex in decoded
            // before updateVolume runs, then the slider or the controls are refreshed.
            case 6: {
                fragment.dirty = true;
                view.setActivated(!view.isActivated());

                var audioActivity = fragment.getEditor() instanceof TrimActivity trimActivity ? trimActivity : null;
                var clip = audioActivity.project;
                var animatedFrames = clip.decoded;

                // The label was flipped just above, so its activated state is already the new
                // value; activated means audio off, matching isAudioOn.
                animatedFrames.set(fragment.trackIndex, fragment.audioLabel.isActivated());

                audioActivity.updateVolume();

                // With a music clip the slider is recomputed with the new audio offset; without
                // one, updateControls(false) resets the range and shows or hides the slider
                // according to isAudioOn.
                if (fragment.clip.hasClips()) {
                    fragment.updateSeekBar(clip, true);
                } else {
                    fragment.updateControls(false);
                }
                return;
            }
            case 7:
                // bindClip makes the loop label INVISIBLE when the clip does not exceed the frame,
                // so clicks on a hidden label change nothing.
                if (view.getVisibility() == View.VISIBLE) {
                    fragment.dirty = true;
                    view.setActivated(!view.isActivated());
                    VideoEditorActivity videoEditorActivity = fragment.getEditor();

                    // An activated label means looping off, so looping is stored as the inverse of
                    // the new state before onVideoReady is called.
                    videoEditorActivity.getProject().looping = !fragment.loopLabel.isActivated();
                    videoEditorActivity.onVideoReady();
                }
                return;
            case 8:
                fragment.dirty = true;
                view.setActivated(!view.isActivated());
                fragment.fadeInButton.setVisibility((view.isActivated() ? View.VISIBLE : View.INVISIBLE));
                // The fade-in length in ms is kept in the first clip's flags: on sets 1500, off
                // sets 0, and bindClip reads flags > 0 back as the switch state.
                fragment.getEditor().getProject().clips.get(0).flags = (view.isActivated() ? 1500 : 0);
                return;
            case 9:
                fragment.dirty = true;
                view.setActivated(!view.isActivated());
                fragment.fadeOutButton.setVisibility((view.isActivated() ? View.VISIBLE : View.INVISIBLE));
                // The fade-out length is handled the same way, but is stored in channels.
                fragment.getEditor().getProject().clips.get(0).channels = (view.isActivated() ? 1500 : 0);
                return;
            default:
                fragment.showDurationDialog(true);
                break;
        }
    }
}
