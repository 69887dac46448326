package app.media;

import java.util.ArrayDeque;
import java.util.Optional;

/**
 * One run of the program VM: its slots, its call frames and the reader of its program.
 */
public final class Session {
    public final ValueStack stack;
    public final Reader reader;
    public final CallStack host = new CallStack();
    public final ArrayDeque<Outcome> pending = new ArrayDeque<>();

    public Session(ValueStack stack, Reader reader) {
        this.stack = stack;
        this.reader = reader;
    }

    /** The outcome a handler left for the run, if any. */
    public final Optional poll() {
        return Optional.ofNullable(this.pending.poll());
    }

    public final void onEvent(Outcome outcome) {
        this.pending.add(outcome);
    }

    /** A resize of the custom tab (height, width, extras); like the other tab events it changes nothing. */
    public final void onEvent(int height, int width, android.os.Bundle extras) {
    }
}
