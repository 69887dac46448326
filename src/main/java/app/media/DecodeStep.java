package app.media;

/**
 * One way to decode data into a resource of the size asked for; null when it cannot.
 */
public interface DecodeStep {
    ResultFuture decode(int width, int height, ActionCallback2 callback, DataReader reader, Options options) throws LoadError;
}
