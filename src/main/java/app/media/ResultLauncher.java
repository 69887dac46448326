package app.media;

import android.app.Activity;

/**
 * Starts the contract a launcher was registered with. callbackHolder tells which activity and
 * callback a pending result goes to.
 */
public abstract class ResultLauncher {
    public final Holder callbackHolder = new Holder();

    public abstract void launch(Cloneable input);

    public final void replaceHolder(Activity activity, CompanionAccessor callback) {
        callbackHolder.activity = activity;
        callbackHolder.callback = callback;
    }

    public static final class Holder {
        public Activity activity;
        public CompanionAccessor callback;
    }
}
