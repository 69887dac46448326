/*
 * Callback for the speed slider, whose behavior is chosen by mode. Mode 0 turns a step into a
 * label string; any other mode converts the step to a value and stores it in the TrimActivity
 * project for the fragment's track, then asks the activity to reapply that clip's range. It reads
 * dirty, trackIndex and usesCurve from SpeedEditFragment, and its curve-mode storage is the
 * inverse of what SpeedEditFragment.onViewCreated reads back.
 */
package app.media;

import com.talribex.videoeditor.activity.TrimActivity;

import java.util.Arrays;
import java.util.Locale;
import kotlin.Unit;

public final class SpeedSeekListener implements Invokable {
    public final int mode;
    public final SpeedEditFragment owner;

    public SpeedSeekListener(SpeedEditFragment speedEditFragment, int i) {
        this.mode = i;
        this.owner = speedEditFragment;
    }

    @Override
    public final Object apply(Object obj) {
        AnimatedFrames animatedFrames;
        int i2 = this.mode;
        int intValue = ((Integer) obj).intValue();
        switch (i2) {
            case 0:
                // Locale.ENGLISH keeps a dot as the decimal separator; if the slider max is 15,
                // step 5 reads "2.00".
                return String.format(Locale.ENGLISH, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(this.owner.progressToSpeed(intValue, false))}, 1));
            default:
                SpeedEditFragment speedEditFragment = this.owner;
                speedEditFragment.dirty = true;
                VideoEditorActivity videoEditorActivity = speedEditFragment.getEditorActivity();
                if (!(videoEditorActivity instanceof TrimActivity)) {
                    videoEditorActivity = null;
                }
                TrimActivity trimActivity = (TrimActivity)videoEditorActivity;
                SpeedEditFragment speedEditFragment2 = this.owner;
                // Curve steps are negated to undo the negation that onViewCreated applies when it
                // places the slider.
                float f = speedEditFragment2.progressToSpeed((speedEditFragment2.usesCurve ? -1 : 1) * intValue, speedEditFragment2.usesCurve);
                int i3 = this.owner.trackIndex;
                AnimatedFrames animatedFrames2 = trimActivity.project;
                if (animatedFrames2 != null) {
                    animatedFrames = animatedFrames2;
                } else {
                    animatedFrames = null;
                }
                // Values above 1 go to trimEnds as their inverse and the stretch is capped at 1.
                if (((Boolean)animatedFrames.flags.get(i3)).booleanValue()) {
                    // This branch tests the project's flag rather than owner.usesCurve. For
                    // example, curve step -5 gives f = 2, so trimEnds becomes 0.5 and the stretch
                    // stored below is 1; step 1 gives f = 0.5, trimEnds 1 and stretch 0.5.
                    AnimatedFrames animatedFrames3 = trimActivity.project;
                    animatedFrames3.trimEnds.set(i3, f > 1.0f ? 1.0f / f : 1.0f);
                    if (f > 1.0f) {
                        f = 1.0f;
                    }
                    // updateTimeline runs only for curve tracks, after trimEnds has changed.
                    trimActivity.updateTimeline();
                }
                AnimatedFrames animatedFrames4 = trimActivity.project;
                animatedFrames4.stretches.set(i3, f);
                // Runs after both lists are written, so it sees this track's new stretch and trim
                // end.
                trimActivity.applyClipRange(i3);
                return Unit.INSTANCE;
        }
    }
}
