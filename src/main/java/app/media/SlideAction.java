package app.media;

import com.talribex.videoeditor.activity.SlideActivity;

/**
 * Leaving the slide editor: kind 0 saves and exits, 1 discards the project, 2 handles the exit
 * dialog's button index, 3 finishes a save.
 */
public final class SlideAction implements Invokable {
    public final SlideActivity activity;
    public final int kind;

    public SlideAction(SlideActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                SlideActivity.saveAndExit(this.activity);
                break;
            case 1:
                SlideActivity.discardProject(this.activity);
                break;
            case 2:
                SlideActivity.onExitChoice(this.activity, ((Integer) arg).intValue());
                break;
            default:
                SlideActivity.finishSaving(this.activity);
                break;
        }
        return VoidResult.INSTANCE;
    }
}
