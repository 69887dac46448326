package V;

import app.media.CoroutineParams;
import app.media.KeyProvider;

/** A coroutine scope as the obfuscated lambdas name it; t() is its context. */
public interface gmj extends KeyProvider {

    default CoroutineParams t() {
        return getKey();
    }
}
