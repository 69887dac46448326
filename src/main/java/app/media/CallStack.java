package app.media;

import java.util.ArrayDeque;

/**
 * The call frames of a program VM run (Session.host). start pushes the outermost frame; handlers
 * push and pop frames as the program calls and returns, and the run ends when no frame is left.
 * A frame's value is the state it reports to the interpreter loop (2 marks a frame that took an
 * outcome).
 */
public final class CallStack {
    /** One call: where to return to, its state value and the stack bound at entry. */
    public static final class Frame {
        public final long returnAddress;
        public long value;
        public final int base;

        public Frame(long returnAddress, long value, int base) {
            this.returnAddress = returnAddress;
            this.value = value;
            this.base = base;
        }
    }

    public final ArrayDeque<Frame> frames = new ArrayDeque<>();

    /** Pushes a new frame returning to returnAddress with the given value and stack base. */
    public final void start(long returnAddress, long value, int base) {
        frames.push(new Frame(returnAddress, value, base));
    }

    public final Frame peek() throws FrameException {
        Frame frame = frames.peek();
        if (frame == null) {
            throw new FrameException("No call frame");
        }
        return frame;
    }

    public final Frame pop() throws FrameException {
        Frame frame = frames.poll();
        if (frame == null) {
            throw new FrameException("No call frame");
        }
        return frame;
    }
}
