/*
 * Singleton element that is its own key. Lookups and removals match only itself, and removing it
 * leaves EmptyParams.INSTANCE. fold applies the operation once, with itself as the only element,
 * and plus defers to Clock.combine.
 */
package app.media;

public final class EmptyContext implements KeyHolder, KeyValue {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final Object fold(Object initial, PairFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final KeyHolder get(KeyValue keyValue) {
        if (CodecUtils.areEqual(this, keyValue)) {
            return this;
        }
        return null;
    }

    @Override
    public final CoroutineParams minusKey(KeyValue keyValue) {
        if (CodecUtils.areEqual(this, keyValue)) {
            return EmptyParams.INSTANCE;
        }
        // Any key other than itself leaves this element unchanged.
        return this;
    }

    @Override
    public final KeyValue getKey() {
        return this;
    }

    @Override
    public final CoroutineParams plus(CoroutineParams coroutineParams) {
        return Clock.combine(this, coroutineParams);
    }
}
