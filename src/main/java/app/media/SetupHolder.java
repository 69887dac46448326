package app.media;

/**
 * What reading the headers of a stream sets up: its format and the reader's seek state.
 */
public final class SetupHolder {
    public Object format;
    public Object state;
}
