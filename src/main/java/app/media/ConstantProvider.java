package app.media;

/** A provider of one fixed object of the graph (Dagger's InstanceFactory). */
public final class ConstantProvider implements Provider {
    public final Object instance;

    public ConstantProvider(Object instance) {
        this.instance = instance;
    }

    /** The instance must not be null. */
    public static final ConstantProvider of(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new ConstantProvider(instance);
    }

    /** Like of, for an instance that may be null. */
    public static final ConstantProvider wrap(Object instance) {
        return new ConstantProvider(instance);
    }

    @Override
    public final Object get() {
        return this.instance;
    }
}
