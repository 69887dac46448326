package app.media;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class Tasks {
    /** A task that has already failed with failure. */
    public static ListenableFuture immediateTask(Throwable failure) {
        return Futures.immediateFailedFuture(failure);
    }

    /** When input fails with exceptionType, fallback runs on executor and gives the result. */
    public static ListenableFuture chainTask(ListenableFuture input, Class exceptionType, AsyncFunction fallback, Executor executor) {
        return Futures.catchingAsync(input, exceptionType, fallback, executor);
    }
}
