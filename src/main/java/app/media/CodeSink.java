package app.media;

/** Takes a code and its argument from a WriterStep. */
public interface CodeSink {
    void write(int code, Object argument);
}
