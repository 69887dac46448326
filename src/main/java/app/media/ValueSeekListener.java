/*
 * Writes an Integer seek position into an Overlay as a size: mode 0 sets height and any other mode
 * sets width.
 */
package app.media;

import kotlin.Unit;

public final class ValueSeekListener implements Invokable {
    public final int mode;
    public final Overlay target;

    public ValueSeekListener(Overlay overlay, int i) {
        this.mode = i;
        this.target = overlay;
    }

    // Maps a seek bar step to a size in steps of 50, starting at 50.
    @Override
    public final Object apply(Object obj) {
        int i2 = this.mode;
        int intValue = ((Integer) obj).intValue();
        switch (i2) {
            case 0:
                // Step 0 gives 50, and step 3 gives 3*50 + 50 = 200.
                this.target.height = (intValue * 50 + 50);
                return Unit.INSTANCE;
            default:
                this.target.width = (intValue * 50 + 50);
                return Unit.INSTANCE;
        }
    }
}
