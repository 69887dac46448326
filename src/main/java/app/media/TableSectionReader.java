package app.media;

/**
 * Gathers the sections of a table for its payload reader.
 */
public final class TableSectionReader {
    public final Object payloadReader;

    public TableSectionReader(Object payloadReader) {
        this.payloadReader = payloadReader;
    }
}
