package androidx.lifecycle;

import android.os.Looper;

/**
 * MutableLiveData under its short names: D reads the value, m and C set it (m posts it when
 * called off the main thread), t observes for an owner, g asserts the main thread.
 */
public class q extends MutableLiveData {
    public q() {
        super();
    }

    public q(Object value) {
        super(value);
    }

    public static void g(String methodName) {
        assertMainThread(methodName);
    }

    public final Object D() {
        return getValue();
    }

    public final void m(Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    public final void C(Object value) {
        setValue(value);
    }

    public final void t(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }
}
