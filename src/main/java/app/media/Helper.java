package app.media;

/** One line of a flow: update lays out its widgets as line index, the last line when last is set. */
public interface Helper {
    void update(int index, boolean rtl, boolean last);
}
