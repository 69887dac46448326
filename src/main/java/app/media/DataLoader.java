package app.media;

/**
 * Turns a model, such as a Uri, into the LoadData that loads it at a size.
 */
public interface DataLoader {
    boolean canHandle(Object model);

    LoadData buildLoadData(Object model, int width, int height, Options options);
}
