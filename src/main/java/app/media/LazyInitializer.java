package app.media;

import com.talribex.videoeditor.activity.MainActivity;

import kotlin.Unit;

/**
 * Callbacks of the main screen. Kind 0 opens the tool of a tapped tile; any other kind opens the
 * app's store page for an update.
 */
public final class LazyInitializer implements Invokable, ValueLoader {
    public final MainActivity activity;
    public final int kind;

    public LazyInitializer(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Kind 0: the tile with this tool id was tapped. */
    @Override
    public final void load(int value) {
        this.activity.openTool(value, false);
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                this.activity.openTool(((MenuItem) arg).value, false);
                return Unit.INSTANCE;
            default:
                DbHelper.reset(this.activity);
                return Unit.INSTANCE;
        }
    }
}
