package app.media;

import java.util.Iterator;

/** How a logger splits a long text into pieces it can log. */
public interface LogQueue {
    Iterator process(Object logger, CharSequence text);

    /** Pieces of length chars each. */
    static LogQueue fixedLength(int length) {
        return (logger, text) -> new LogLinesIterator(text, length);
    }
}
