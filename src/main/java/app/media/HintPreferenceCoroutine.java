/*
 * Coroutine body that reads the boolean stored under key BB in the activity's preferences file AB
 * and returns it boxed; it returns true when the key is absent.
 */
package app.media;

import com.talribex.videoeditor.activity.StoryStickerActivity;

import kotlin.Unit;
import V.DyB;
import V.gko;
import V.gmj;
import V.qmr;
import V.wj;

public final class HintPreferenceCoroutine extends DyB implements qmr {
    public final StoryStickerActivity activity;

    public HintPreferenceCoroutine(StoryStickerActivity activity, gko continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final gko C(gko continuation, Object obj) {
        // The copy for a new continuation keeps the same activity; the scope argument is ignored.
        return new HintPreferenceCoroutine(activity, continuation);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        gmj scope = (gmj) obj;
        // Builds a fresh instance with the given continuation and runs its body with Unit.INSTANCE.
        return ((HintPreferenceCoroutine) C((gko) obj2, scope)).a(Unit.INSTANCE);
    }

    @Override
    public final Object a(Object obj) {
        wj.go(obj);
        // Mode 0 is Context.MODE_PRIVATE.
        return Boolean.valueOf(activity.getSharedPreferences("AB", 0).getBoolean("BB", true));
    }
}
