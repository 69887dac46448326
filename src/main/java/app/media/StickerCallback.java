/*
 * Callback whose g method branches on the type fixed at construction, and every branch returns
 * Unit.INSTANCE. Type 0 launches a TaskRunner on the IO dispatcher for the activity's selected
 * index. Type 1 passes obj on as the exit choice. Any other type starts video events when
 * isEmulator(false) is true, and launches an AdLoader otherwise.
 */
package app.media;

import com.talribex.videoeditor.App;
import com.talribex.videoeditor.activity.StoryStickerActivity;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import V.qma;
import V.tor;

public final class StickerCallback implements qma {
    public final StoryStickerActivity activity;
    public final int type;

    public StickerCallback(StoryStickerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object g(Object obj) {
        App appInstance = null;
        kotlin.Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                Integer stickerIndex = activity.selectedIndex;
                if (stickerIndex != null) {
                    int index = stickerIndex.intValue();
                    // A null selection or an index of 22 or more does nothing.
                    if (index < 22) {
                        tor.t(activity, Dispatchers.getIO(), new TaskRunner(index, null), 2);
                        appInstance = App.instance;
                        // The extra task needs the flag and an index from 11 to 21: index 15
                        // qualifies, index 5 does not.
                        if (AppFlags.isEnabled(appInstance) && index >= 11) {
                            UiHelper.runWhenResumed(activity, new StickerActivityTask(4, activity));
                        }
                    }
                }
                return unit;
            case 1:
                StoryStickerActivity.handleExitChoice(activity, (Integer) obj);
                return unit;
            default:
                if (EditorUtils.isEmulator(false)) {
                    VideoEventHelper.initVideoEvents(activity, true);
                } else {
                    tor.t(activity, null, new AdLoader(activity, (byte) 8, null), 3);
                }
                return unit;
        }
    }
}
