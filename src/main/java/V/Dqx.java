package V;

import kotlin.coroutines.Continuation;

/** A flow collected through a safe collector (kotlinx.coroutines.flow.AbstractFlow); m is collectSafely. */
public interface Dqx {
    Object m(ZpD collector, Continuation continuation);
}
