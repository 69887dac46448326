/*
 * Coroutine body that reads the int stored under key AF in the application's preferences file AB
 * and returns it boxed; it returns 10 when the key is absent.
 */
package app.media;

import android.content.Context;

import com.talribex.videoeditor.App;

import kotlin.Unit;
import V.DyB;
import V.gko;
import V.gmj;
import V.qmr;
import V.wj;

public final class MaxStickerCountCoroutine extends DyB implements qmr {
    public MaxStickerCountCoroutine(int arity, gko continuation) {
        super(arity, continuation);
    }

    @Override
    public final gko C(gko continuation, Object obj) {
        // Always passes 2 as arity, whatever value this instance was built with.
        return new MaxStickerCountCoroutine(2, continuation);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        gmj scope = (gmj) obj;
        // Runs the body on a fresh copy; the scope is not used.
        return ((MaxStickerCountCoroutine) C((gko) obj2, scope)).a(Unit.INSTANCE);
    }

    @Override
    public final Object a(Object obj) {
        Context context = null;
        wj.go(obj);
        Context app = App.instance;
        if (app != null) {
            context = app;
        }
        return new Integer(context.getSharedPreferences("AB", 0).getInt("AF", 10));
    }
}
