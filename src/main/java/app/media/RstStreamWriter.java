/*
 * Writes the code 8 with a null second argument to the given sink.
 */
package app.media;

public final class RstStreamWriter extends WriterStep {
    @Override
    public final void apply(CodeSink out) {
        out.write(8, null);
    }
}
