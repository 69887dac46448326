package app.media;

import java.util.ArrayDeque;

/** The calls of an http client: those waiting to run and those running. */
public final class CallDispatcher {
    public final ArrayDeque readyAsyncCalls = new ArrayDeque();
    public final ArrayDeque runningAsyncCalls = new ArrayDeque();
    public final ArrayDeque runningSyncCalls = new ArrayDeque();
}
