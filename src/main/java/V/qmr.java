/*
 * invoke forwards to m, but a Continuation second argument is first wrapped through gko.of; any
 * other value passes as is.
 */
package V;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** kotlin.jvm.functions.Function2 with invoke named m. */
public interface qmr extends Function2 {

    Object m(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return m(p1, p2 instanceof Continuation ? gko.of((Continuation) p2) : p2);
    }
}
