/*
 * Runs the callable on the executor through Guava's Futures.submit; the returned future holds the
 * callable's result or the exception it threw.
 */
package app.media;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class qCt {
    public static <T> ListenableFuture<T> qB(Callable<T> task, Executor executor) {
        return Futures.submit(task, executor);
    }
}
