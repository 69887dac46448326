/*
 * Walks text forward from position in steps of length chars and cuts each piece with subSequence;
 * the last piece holds whatever remains.
 */
package app.media;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The pieces of a text, each length chars long except the last. */
public final class LogLinesIterator implements Iterator<String> {
    public final CharSequence text;
    public final int length;
    public int position;

    public LogLinesIterator(CharSequence text, int length) {
        this.text = text;
        this.length = length;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.text.length();
    }

    @Override
    public final String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Example: a 10-char text with length 4 gives the pieces 0-4, 4-8 and 8-10; min caps the
        // last one at the end of the text.
        int end = Math.min(this.text.length(), this.position + this.length);
        String piece = this.text.subSequence(this.position, end).toString();
        this.position = end;
        return piece;
    }
}
