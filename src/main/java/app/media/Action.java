package app.media;

/**
 * A one-argument function; invoke runs apply.
 */
public interface Action extends Invokable {
    Object apply(Object arg);

    @Override
    default Object invoke(Object arg) {
        return apply(arg);
    }
}
