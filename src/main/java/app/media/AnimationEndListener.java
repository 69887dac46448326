/*
 * Animator listener bound to a StickerView: when an animation ends it clears the view's child
 * selection, and when one is cancelled it removes itself from that animator.
 */
package app.media;

import android.animation.Animator;

public final class AnimationEndListener implements Animator.AnimatorListener {

    private final StickerView stickerView;

    public AnimationEndListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    final public void onAnimationStart(Animator animator) {
    }

    final public void onAnimationEnd(Animator animator) {
        stickerView.setChildSelected(false);
    }

    final public void onAnimationCancel(Animator animator) {
        animator.removeListener(this);
    }

    final public void onAnimationRepeat(Animator animator) {
    }
}
