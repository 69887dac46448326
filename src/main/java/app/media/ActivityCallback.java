package app.media;

import com.talribex.videoeditor.activity.ResultActivity;

/**
 * A task run once an activity is resumed (see ActivityWaitKt.awaitActivity); kind selects what it
 * does with its owner.
 * kind 3 (ResultActivity): the export has finished while the screen was started; once it is in
 * front, the card shown during processing is dismissed (ResultActivity.onPrepareUi fades it out).
 */
public final class ActivityCallback implements Runnable {
    public final int kind;
    public final Object owner;

    public ActivityCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                ResultActivity activity = (ResultActivity) owner;
                if (activity.isFinishing() || activity.isDestroyed()) return;
                if (activity.addedCard != null && activity.addedCard.getAlpha() != 0f) {
                    activity.onPrepareUi();
                }
                return;
            }
            default:
                if (owner instanceof Runnable) ((Runnable) owner).run();
        }
    }
}
