package V;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class gIu {
    public static final CoroutineDispatcher q = Dispatchers.getIO();
}
