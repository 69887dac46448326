package app.media;

/** Gives an object of a component graph (a Dagger provider). */
public interface Provider {
    Object get();

    /**
     * A provider that asks delegate once and then keeps its object (Dagger's DoubleCheck). An
     * object that is no provider is given as it is.
     */
    static Provider of(Object delegate) {
        if (!(delegate instanceof Provider)) {
            return () -> delegate;
        }
        Provider source = (Provider) delegate;
        return new Provider() {
            private volatile Object instance;
            private volatile boolean made;

            @Override
            public Object get() {
                if (!this.made) {
                    synchronized (this) {
                        if (!this.made) {
                            this.instance = source.get();
                            this.made = true;
                        }
                    }
                }
                return this.instance;
            }
        };
    }
}
