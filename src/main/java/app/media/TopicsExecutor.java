package app.media;

import java.util.concurrent.Executor;

/** Runs the Topics API's callback on the thread that delivers it; kind 2 is the only kind made. */
public final class TopicsExecutor implements Executor {
    public final int kind;

    public TopicsExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
