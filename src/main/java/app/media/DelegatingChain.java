/*
 * Wraps another CoroutineParams and passes process, plus, filter and resolve straight to it,
 * returning its results unchanged, so the wrapper behaves like the delegate while also holding a
 * Throwable.
 */
package app.media;

public final class DelegatingChain implements CoroutineParams {
    /**
     * Set at construction and read by none of the methods here.
     */
    public final Throwable cause;
    public final CoroutineParams delegate;

    public DelegatingChain(final CoroutineParams delegate, Throwable cause) {
        this.cause = cause;
        this.delegate = delegate;
    }

    @Override
    public final Object process(final Object handler, final FoldOperation operation) {
        return this.delegate.process(handler, operation);
    }

    @Override
    public final CoroutineParams plus(final CoroutineParams context) {
        return this.delegate.plus(context);
    }

    @Override
    public final CoroutineParams filter(final KeyValue key) {
        return this.delegate.filter(key);
    }

    @Override
    public final KeyHolder resolve(final KeyValue key) {
        return this.delegate.resolve(key);
    }

}
