package app.media;

/**
 * The app-wide holder of shared settings; getUtils gives the holder of the shared helpers.
 */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    public final FontSet fontSet = new FontSet();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public ServiceLocator getUtils() {
        return this;
    }

    public FontSet getActivityWait() {
        return this.fontSet;
    }
}
