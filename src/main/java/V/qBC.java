package V;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** kotlin.jvm.internal.FunctionReferenceImpl as the obfuscated references name it. */
public abstract class qBC extends FunctionReferenceImpl {

    public qBC(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
