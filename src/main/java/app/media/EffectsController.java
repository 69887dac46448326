package app.media;

import android.view.ViewGroup;
import java.util.ArrayList;

/**
 * The pending view effects of one container; attach runs and clears them all at once.
 */
public final class EffectsController {
    public final ViewGroup container;
    public final ArrayList<Runnable> pending = new ArrayList<>();

    public EffectsController(ViewGroup container) {
        this.container = container;
    }

    public final void attach() {
        ArrayList<Runnable> operations = new ArrayList<>(this.pending);
        this.pending.clear();
        for (Runnable operation : operations) {
            operation.run();
        }
    }
}
