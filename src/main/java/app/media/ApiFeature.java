package app.media;

/**
 * A named feature of a remote API that both ends must support.
 */
public final class ApiFeature {
    public final String name;

    public ApiFeature(String name) {
        this.name = name;
    }
}
