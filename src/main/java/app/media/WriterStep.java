package app.media;

/** One step that writes its code to a CodeSink. */
public abstract class WriterStep {
    public abstract void apply(CodeSink out);
}
