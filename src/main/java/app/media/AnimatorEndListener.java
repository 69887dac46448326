/*
 * Reacts to an animation ending for one owner picked by kind: kind 0 clears the CropOverlay's
 * animator, and any other kind hides a ResultActivity's added card, but only when its isCreated
 * flag is set.
 */
package app.media;

import android.animation.Animator;
import android.view.KeyEvent;
import android.view.View;

import com.talribex.videoeditor.activity.ResultActivity;

public final class AnimatorEndListener extends AnimatorListener {
    public final int kind;
    public final KeyEvent.Callback owner;

    public AnimatorEndListener(KeyEvent.Callback owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            // A null animator is what lets CropClickListener action 1 start a crop again.
            case 0:
                ((CropOverlay) owner).animator = null;
                return;
            default: {
                ResultActivity activity = (ResultActivity) owner;
                if (activity.isCreated) {
                    View view = activity.addedCard;
                    view.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
