package app.media;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** A function reference to a receiver's method (kotlin.jvm.internal.FunctionReferenceImpl). */
public final class FunctionAdapter extends FunctionReferenceImpl {

    public FunctionAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
