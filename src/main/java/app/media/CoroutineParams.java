/*
 * Adapts library coroutine contexts to a richer interface with KeyValue-typed overloads. The
 * method of turns any CoroutineContext into a CoroutineParams: it returns an existing instance
 * unchanged, maps the library's empty context to EmptyParams.INSTANCE, and wraps anything else in
 * Wrapped. Each library operation (get, minusKey, plus, fold) has a default that narrows its
 * argument and steps through a chain of named overloads. Wrapped overrides only the four library
 * operations, so those chains reach the wrapped context through them.
 */
package app.media;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;

/**
 * A coroutine context. The tree's own context classes implement one name of each pair (find or
 * resolve, without or filter, compose or plus, fold or process); the others lead to it.
 */
public interface CoroutineParams extends CoroutineContext {
    /**
     * Built once, when the interface is first initialized. The library's default dispatcher is not
     * a CoroutineParams, so of wraps it.
     */
    CoroutineParams defaultStyle = of(Dispatchers.getDefault());

    /**
     * Checks run in this order: an instance passes through unchanged before the empty-context
     * identity test, and only the remaining contexts are wrapped.
     */
    static CoroutineParams of(CoroutineContext context) {
        if (context instanceof CoroutineParams) {
            return (CoroutineParams) context;
        }
        if (context == EmptyCoroutineContext.INSTANCE) {
            return EmptyParams.INSTANCE;
        }
        return new Wrapped(context);
    }

    /**
     * A key that is not a KeyValue finds nothing here and yields null.
     */
    @Override
    default <E extends Element> E get(Key<E> key) {
        return key instanceof KeyValue ? (E) (Object) get((KeyValue) key) : null;
    }

    default KeyHolder get(KeyValue key) {
        return find(key);
    }

    default KeyHolder find(KeyValue key) {
        return resolve(key);
    }

    /**
     * Turns a found element that is not a KeyHolder into null.
     */
    default KeyHolder resolve(KeyValue key) {
        Element element = get((Key) key);
        return element instanceof KeyHolder ? (KeyHolder) element : null;
    }

    /**
     * A key that is not a KeyValue leaves the context unchanged and returns this.
     */
    @Override
    default CoroutineContext minusKey(Key<?> key) {
        return key instanceof KeyValue ? minusKey((KeyValue) key) : this;
    }

    default CoroutineParams minusKey(KeyValue key) {
        return without(key);
    }

    default CoroutineParams without(KeyValue key) {
        return filter(key);
    }

    /**
     * Passes the library's minusKey result back through of, so this chain always hands back a
     * CoroutineParams.
     */
    default CoroutineParams filter(KeyValue key) {
        return of(minusKey((Key<?>) key));
    }

    /**
     * Adapts the other context first so that the CoroutineParams overload is chosen.
     */
    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return plus(of(context));
    }

    default CoroutineParams plus(CoroutineParams context) {
        return compose(context);
    }

    /**
     * Runs the library plus, then adapts the result with of.
     */
    default CoroutineParams compose(CoroutineParams context) {
        return of(plus((CoroutineContext) context));
    }

    /**
     * Adapts the library operation to a PairFunction, which fold then turns into a FoldOperation
     * before process runs it.
     */
    @Override
    default <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return (R) fold((Object) initial, PairFunction.of(operation));
    }

    default Object fold(Object initial, PairFunction operation) {
        return process(initial, FoldOperation.of(operation));
    }

    default Object process(Object initial, FoldOperation operation) {
        return fold(initial, (Function2) operation);
    }

    /** A library context seen as CoroutineParams; every call goes to it. */
    final class Wrapped implements CoroutineParams {
        public final CoroutineContext context;

        public Wrapped(CoroutineContext context) {
            this.context = context;
        }

        /**
         * Resolving a KeyValue on a wrapper ends here, since resolve calls get(Key) and this
         * method forwards it to the wrapped context.
         */
        @Override
        public final <E extends Element> E get(Key<E> key) {
            return this.context.get(key);
        }

        @Override
        public final CoroutineContext minusKey(Key<?> key) {
            return this.context.minusKey(key);
        }

        @Override
        public final CoroutineContext plus(CoroutineContext context) {
            return this.context.plus(context);
        }

        @Override
        public final <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return this.context.fold(initial, operation);
        }

        /**
         * Two wrappers are equal when their wrapped contexts are equal. A wrapper is never equal
         * to the bare context it holds.
         */
        @Override
        public final boolean equals(Object other) {
            return other instanceof Wrapped && ((Wrapped) other).context.equals(this.context);
        }

        @Override
        public final int hashCode() {
            // Hashes the wrapped context, matching equals.
            return this.context.hashCode();
        }

        @Override
        public final String toString() {
            return this.context.toString();
        }
    }
}
