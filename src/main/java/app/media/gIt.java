package app.media;

import android.content.Context;
import androidx.profileinstaller.ProfileVerifier;
import java.util.concurrent.Callable;

/**
 * Kind 1 records whether the app's install profile has been compiled and returns that status.
 */
public final class gIt implements Callable<Object> {
    public final int kind;
    public final Context context;

    public gIt(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            default:
                return ProfileVerifier.writeProfileVerification(this.context);
        }
    }
}
