/*
 * When run, stores the system audio service in the shared field FontUtil.audioManager, then opens
 * the given latch.
 */
package app.media;

import android.content.Context;
import android.media.AudioManager;

/**
 * Kind 2 fetches the audio service into FontUtil.audioManager and then opens the latch.
 */
public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;
    public final ResultLatch latch;

    public ContextTask(Context context, int kind, ResultLatch latch) {
        this.context = context;
        this.kind = kind;
        this.latch = latch;
    }

    @Override
    public final void run() {
        // The switch has only a default case, so every kind takes this branch.
        switch (this.kind) {
            default:
                FontUtil.audioManager = (AudioManager) this.context.getSystemService("audio");
                // The latch opens only after the field is assigned, so this order keeps the store
                // first.
                this.latch.open();
                break;
        }
    }
}
