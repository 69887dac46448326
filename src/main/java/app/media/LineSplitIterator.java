/*
 * Lazy iterator that splits a CharSequence into lines on \n, \r or \r\n. hasNext finds the next
 * line's end and caches it in state, and next returns that line and moves lineStart past its
 * separator.
 */
package app.media;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineSplitIterator implements Iterator<String> {
    public int lineStart;
    public int lineEnd;
    /**
     * Length of the separator after the current line, 1 or 2. It is -1 for the line that runs to
     * the end of the text.
     */
    public int separatorLength;
    // 0: next line not looked up yet, 1: next line ready, 2: no more lines
    public int state;
    public final CharSequence text;

    public LineSplitIterator(CharSequence text) {
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        int state = this.state;
        if (state != 0) {
            return state == 1;
        }
        // A negative separator length means the last line was already returned
        if (this.separatorLength < 0) {
            this.state = 2;
            return false;
        }
        CharSequence text = this.text;
        int end = text.length();
        int separator = -1;
        int length = text.length();
        // Example on a\r\nb: the first scan stops at index 1 with separator 2, giving "a" and
        // lineStart 3. The second scan finds no separator and gives "b" with -1, and the third
        // call returns false.
        for (int index = this.lineStart; index < length; index++) {
            char c = text.charAt(index);
            if (c == '\n' || c == '\r') {
                separator = (c == '\r' && index + 1 < text.length() && text.charAt(index + 1) == '\n') ? 2 : 1;
                end = index;
                break;
            }
        }
        this.state = 1;
        this.separatorLength = separator;
        this.lineEnd = end;
        return true;
    }

    @Override
    public String next() {
        // Empty text yields one empty line, and a trailing separator yields a final empty line.
        if (hasNext()) {
            this.state = 0;
            int oldStart = this.lineStart;
            this.lineStart = this.lineEnd + this.separatorLength;
            return this.text.subSequence(oldStart, this.lineEnd).toString();
        }
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
