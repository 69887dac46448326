/*
 * Supplier whose get result depends on kind, applied to the single source object it holds.
 */
package app.media;

import android.content.Context;

public final class SwitchingSupplier implements ValueSupplier {
    public final int kind;
    public final Object source;

    public SwitchingSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        Object value = this.source;
        // Kind 0 treats source as a Context and fetches an audio manager from it. Kind 1 treats
        // source as a Class and creates a new instance on every call. Kind 2 returns source as a
        // SourceFactory, and any other kind returns it as a FallbackValue. A source of the wrong
        // type fails its cast with ClassCastException.
        switch (this.kind) {
            case 0:
                return AppUtils.getAudioManager((Context) value);
            case 1:
                Class cls = (Class) value;
                try {
                    return (DynamicModule) cls.getConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (Exception e) {
                    // Any failure here is rethrown as IllegalStateException, including a missing
                    // or throwing constructor or a result that is not a DynamicModule.
                    throw new IllegalStateException(e);
                }
            case 2:
                return (SourceFactory) value;
            default:
                return (FallbackValue) value;
        }
    }
}
