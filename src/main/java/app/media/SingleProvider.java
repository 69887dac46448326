/*
 * Wraps a value so it is fetched at most once per wrapper on one thread. An object that is not a
 * Provider is returned as it is on every call.
 */
package app.media;

public final class SingleProvider {

    /** A provider that asks delegate once, without locking (Dagger's SingleCheck). */
    public static final SingleValue of(Object delegate) {
        if (!(delegate instanceof Provider)) {
            return () -> delegate;
        }
        Provider source = (Provider) delegate;
        return new SingleValue() {
            private volatile Object instance;
            private volatile boolean made;

            @Override
            public Object get() {
                if (!this.made) {
                    this.instance = source.get();
                    // made is written after instance, and both fields are volatile, so a thread
                    // that sees made as true also sees the stored instance.
                    this.made = true;
                }
                return this.instance;
            }
        };
    }
}
