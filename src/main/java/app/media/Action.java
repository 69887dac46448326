package app.media;

/**
 * A one-argument function; invoke and accept run apply.
 */
public interface Action extends Invokable, ItemListener {
    Object apply(Object arg);

    @Override
    default Object invoke(Object arg) {
        return apply(arg);
    }

    @Override
    default void accept(Object item) {
        apply(item);
    }
}
